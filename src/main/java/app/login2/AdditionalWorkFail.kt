/*
 * Sign-in error for a login way when additional work fails.
 */
package app.login2

import app.auth.LoginWay

data class AdditionalWorkFail(
    override val way: LoginWay,
    override val error: String = "additional work fail",
) : SignInError()
