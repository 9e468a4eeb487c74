/*
 * Sign-in error after data sync fails; @JvmOverloads lets Java callers omit the message.
 */
package app.login2

import app.auth.LoginWay

data class DataSyncFailed @JvmOverloads constructor(
    override val way: LoginWay,
    override val error: String = "data sync fail",
) : SignInError()
