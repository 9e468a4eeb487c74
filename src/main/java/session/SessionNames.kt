package session

/** The login view model under the name the compiled login sheet uses. */
typealias SessionState = app.auth.LoginViewModel
