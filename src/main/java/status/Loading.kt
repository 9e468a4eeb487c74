package status

/** The login is running. */
typealias Loading = app.login2.Loading
