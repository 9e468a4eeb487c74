package app.login2

import androidx.activity.result.ActivityResult
import androidx.fragment.app.Fragment
import app.auth.LoginWay
import com.google.android.gms.auth.api.signin.GoogleSignIn

/**
 * The answer of the Google sign-in page started by SocialLoginViewModel.startGoogleSignIn: the
 * signed-in account's id token goes on to the account login; otherwise the failure is posted.
 */
fun Fragment.onGoogleSignInResult(viewModel: SocialLoginViewModel, result: ActivityResult) {
    val task = GoogleSignIn.getSignedInAccountFromIntent(result.data)
    val idToken = if (task.isSuccessful) task.result.idToken else null
    if (idToken.isNullOrEmpty()) {
        viewModel.postResult(AuthFailure(LoginWay.Google, task.exception?.message ?: "Google sign-in failed"))
    } else {
        viewModel.loginWithGoogleToken(idToken)
    }
}
