/*
 * Maps kind 0, kind 1 or any other kind to a login way, awaits handleLoginResult for it, and
 * passes that result with pending to a0.
 */
package app.login

import Ib.m_2
import app.auth.LoginWay

suspend fun LoginFragment.socialLoginAction(pending: m_2<Any?>, kind: Int) {
    val way = when (kind) {
        0 -> LoginWay.Facebook
        1 -> LoginWay.Google
        else -> LoginWay.Apple
    }
    val result = handleLoginResult(way)
    com.bumptech.glide.e_2.a0(pending, result)
}
