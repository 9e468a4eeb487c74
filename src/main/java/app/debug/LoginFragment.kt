package app.debug

/** The login screen the debug menu opens. */
typealias LoginFragment = app.login.LoginFragment
