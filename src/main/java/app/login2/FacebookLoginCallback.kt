package app.login2

import app.auth.LoginWay
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.login.LoginResult

/**
 * Result of the Facebook login started by SocialLoginViewModel.loginWithFacebook: a cancel or an
 * error is posted as an AuthFailure; a granted login hands its access token to the account
 * login.
 */
class FacebookLoginCallback(private val viewModel: SocialLoginViewModel) : FacebookCallback<LoginResult> {

    override fun onSuccess(result: LoginResult) {
        viewModel.loginWithFacebookToken(result.accessToken)
    }

    override fun onCancel() {
        viewModel.postResult(AuthFailure(LoginWay.Facebook, "Facebook login cancelled"))
    }

    override fun onError(error: FacebookException) {
        viewModel.postResult(AuthFailure(LoginWay.Facebook, "Facebook login failed=${error.message}"))
    }
}
