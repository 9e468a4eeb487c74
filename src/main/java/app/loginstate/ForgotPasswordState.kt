package app.loginstate

/** The outcome of a forgotten-password request (LoginViewModel.forgotPasswordState). */
sealed class ForgotPasswordState

/** The reset mail was sent. */
object EmailSent : ForgotPasswordState()

/** No account has this e-mail (server code account.email_not_found). */
class EmailNotFound : ForgotPasswordState()

/** The e-mail is not valid (server code account.email_invalid). */
class EmailInvalid : ForgotPasswordState()

/** Too many requests (server code api_rate_limit). */
class RateLimited : ForgotPasswordState()

/** Any other failure. */
class RequestFailed : ForgotPasswordState()
