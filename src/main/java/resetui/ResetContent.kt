@file:Suppress("UNUSED_PARAMETER")

package resetui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.auth.LoginViewModel
import app.compose.compose
import app.login.LoginFlowViewModel
import app.ui.login.showHomeScreen

/** The login flow's pages inside the login sheet (LoginScreensKt.showHomeScreen), in their compiled call form. */
object ResetContent {
    @JvmStatic
    fun content(
        modifier: Modifier, navController: NavHostController?, viewModel: LoginFlowViewModel, loginViewModel: LoginViewModel?,
        onLoginClick: Function1<Any?, Unit>?, composer: Composer, changed: Int,
    ) = composer.compose {
        showHomeScreen(modifier, navController ?: rememberNavController(), viewModel, loginViewModel ?: viewModel(), { onLoginClick?.invoke(it) })
    }
}
