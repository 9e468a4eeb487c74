package reset

/**
 * The login graph's reset-password screen ([kind]: the compiled lambda's case), built with the login
 * controller and the account service; the screen itself is not in the first commit.
 */
class ResetPasswordContent(val kind: Int, val controller: login.LoginController, val service: account.AccountService)
