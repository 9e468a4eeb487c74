package app.session

// Other names of the login states, as observers of AccountManager.loginStatus write them.

/** Logged in. */
val LoginState.Companion.IN: LoginState get() = LoginState.Login

/** The email was verified: the account ends up logged in, so this is the Login state too. */
val LoginState.Companion.EMAIL_VERIFY_SUCCESS: LoginState get() = LoginState.Login
