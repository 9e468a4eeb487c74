/*
 * Success outcome of an Apple sign-in, carrying the received token.
 */
package app.login

import account.login.model.AppleLoginToken

data class AppleLoginSuccess(
    val token: AppleLoginToken,
) : AppleLoginResult() {
    override fun toString(): String = "Success(token=$token)"
}
