package app.login2

import account.login.model.UserInfo
import app.auth.LoginWay

/**
 * Extends SocialLoginState, not SignInError, so postResult cannot post it. profile may be null.
 */
data class Success(
    val way: LoginWay,
    /** 用戶登入資料 */
    val userInfo: UserInfo,
    val profile: UserProfile?,
) : SocialLoginState()
