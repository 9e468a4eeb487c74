package login

/** The state of a sign-in attempt; LoginFailed when it did not succeed. */
sealed class LoginStatus

object LoginFailed : LoginStatus()

