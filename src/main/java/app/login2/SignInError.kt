package app.login2

import app.auth.LoginWay

/**
 * A sign-in error that reports which login way failed and an error message.
 */
abstract class SignInError : SocialLoginState() {
   abstract val way: LoginWay

   abstract val error: String
}
