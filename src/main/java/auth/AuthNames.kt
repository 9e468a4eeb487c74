package auth

import app.auth.CredentialValidator

/** The login view model, as the compiled login content names it. */
typealias AuthViewModel = app.auth.LoginViewModel

/** Whether [input] is a valid e-mail address. */
fun isValidInput(input: String): Boolean = CredentialValidator.isValidEmail(input)
