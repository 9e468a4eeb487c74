/*
 * Sign-in error for a login way when additional work is cancelled.
 */
package app.login2

import app.auth.LoginWay

data class AdditionalWorkCancel(
    override val way: LoginWay,
    override val error: String = "additional work cancel",
) : SignInError()
