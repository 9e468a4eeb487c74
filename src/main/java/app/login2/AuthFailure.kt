/*
 * Sign-in error for a login way, carrying a caller-supplied failure message.
 */
package app.login2

import app.auth.LoginWay

data class AuthFailure(override val way: LoginWay, override val error: String) : SignInError()
