package account.login.model

/** The request for [email] with the default platform (the compiled call passes the default mask). */
@Suppress("UNUSED_PARAMETER")
fun ForgotPasswordParam(email: String, defaultsMask: Int): ForgotPasswordParam = ForgotPasswordParam(email = email)
