package resetstate

/** The login flow's pages under the name the compiled login sheet uses. */
typealias ResetStatus = state.LoginStep
