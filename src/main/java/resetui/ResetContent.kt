@file:Suppress("UNUSED_PARAMETER")

package resetui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavHostController
import app.auth.LoginViewModel
import app.compose.compose
import app.login.LoginFlow
import app.login.LoginFlowViewModel

/** The login flow's pages inside the login sheet, in their compiled call form. */
object ResetContent {
    @JvmStatic
    fun content(
        modifier: Modifier, navController: NavHostController?, viewModel: LoginFlowViewModel, loginViewModel: LoginViewModel?,
        onLoginClick: Function1<Any?, Unit>?, composer: Composer, changed: Int,
    ) = composer.compose {
        val activity = LocalContext.current as FragmentActivity
        Box(modifier) {
            LoginFlow(viewModel.messages, viewModel.events, activity.supportFragmentManager)
        }
    }
}
