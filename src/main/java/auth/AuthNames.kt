package auth

import app.auth.CredentialValidator

/** Whether [input] is a valid e-mail address. */
fun isValidInput(input: String): Boolean = CredentialValidator.isValidEmail(input)
