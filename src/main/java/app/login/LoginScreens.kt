package app.login

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.findFragment
import androidx.lifecycle.lifecycleScope
import app.auth.LoginWay
import app.billing3.EventLiveData
import app.login2.SocialLoginViewModel
import app.ui.login.showLoginScreen
import app.ui.login.showThirdLoginScreen
import kotlinx.coroutines.launch
import state.ErrorState

/**
 * The e-mail login of LoginFragment: LoginScreenLambda kind 1 composes LoginScreensKt's login screen
 * (pages Home/SignIn/SignUp/ResetPassword); a login way runs through LoginFlowHandler (the login,
 * then the post-login sync), back closes the dialog (LoginScreenLambda2).
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun loginScreens(fragment: LoginFragment, viewModel: SocialLoginViewModel) {
    LoginScreenLambda(fragment, 1).invoke(currentComposer, 1)
}

/**
 * The page of LoginHomeFragment: the third-party login page (showThirdLoginScreen), its buttons
 * running the fragment's LoginActionLambda kinds (4 back, 5 Facebook, 6 Google, 7 Apple, 1 the
 * e-mail sign-in and the default the e-mail sign-up in LoginFragment); [messages] show as its overlay.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LoginFlow(messages: EventLiveData<ErrorState>, events: EventLiveData<Any>, fragmentManager: FragmentManager) {
    val fragment = LocalView.current.findFragment<LoginHomeFragment>()
    showThirdLoginScreen(
        thirdLoginViewModel = fragment.authViewModel,
        viewModel = fragment.loginViewModel,
        onBack = { LoginActionLambda(fragment, 4).invoke() },
        facebookClick = { LoginActionLambda(fragment, 5).invoke() },
        googleClick = { LoginActionLambda(fragment, 6).invoke() },
        appleClick = { LoginActionLambda(fragment, 7).invoke() },
        emailClick = { LoginActionLambda(fragment, 8).invoke() },
        loginClick = { LoginActionLambda(fragment, 1).invoke() },
    )
}
