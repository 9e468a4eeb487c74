package app.login

/**
 * Result of the Apple web sign-in: AppleLoginSuccess with the token, or AppleLoginFailure.
 */
sealed class AppleLoginResult
