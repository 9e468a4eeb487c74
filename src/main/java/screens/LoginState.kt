package screens

/** The state of a login: running or finished (SocialLoginState). */
typealias LoginState = app.login2.SocialLoginState
