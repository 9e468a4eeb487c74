package app.login2

/** The pages of the login flow (state.LoginStep). */
typealias LoginStep = state.LoginStep
