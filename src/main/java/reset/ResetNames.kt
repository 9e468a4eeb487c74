package reset

/** The login flow's view model under the name the compiled login sheet uses. */
typealias ResetViewModel = app.login.LoginFlowViewModel
