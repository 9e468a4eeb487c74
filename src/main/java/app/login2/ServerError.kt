/*
 * Sign-in error for a login way, carrying a caller-supplied server message.
 */
package app.login2

import app.auth.LoginWay

data class ServerError(override val way: LoginWay, override val error: String) : SignInError()
