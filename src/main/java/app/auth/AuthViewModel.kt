package app.auth

/** The login flow's view model (routes and messages of the login pages). */
typealias AuthViewModel = app.login.LoginFlowViewModel
