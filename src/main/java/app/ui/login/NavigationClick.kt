/*
 * Handles login navigation clicks. Kind 0 logs a forgot-password event to Crashlytics and then
 * opens the ResetPassword step. Any other kind opens SignIn without logging.
 */
package app.ui.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.login.LoginFlowViewModel
import app.util.Helpers
import state.LoginStep

class NavigationClick(
    val navigator: LoginFlowViewModel,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val message = Helpers.formatEvent(
                    "Login_ForgetPassword_Clicked", "event: ",
                    "Login_ForgetPassword_Clicked", "message", null
                )
                // The log line is written before navigating, so it is recorded even if navigation
                // changes the screen.
                FirebaseCrashlytics.getInstance().a.b(message)
                navigator.navigateTo(LoginStep.ResetPassword)
            }

            else -> {
                navigator.navigateTo(LoginStep.SignIn)
            }
        }
    }
}
