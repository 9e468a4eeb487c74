/*
 * Handles clicks on the social login buttons. Each kind builds the same event with a different
 * method value (FB, Google or Apple) and writes it to the Crashlytics log. It then records the
 * chosen LoginWay in shared state and calls onClick. Kind 0 is Facebook, 1 is Google, and any
 * other value falls through to Apple.
 */
package app.ui.login

import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.auth.LoginWay
import androidx.compose.runtime.MutableState
import events.EventMaps
import app.util.Helpers

class SocialLoginClick(
    val onClick: () -> Unit,
    val loginWay: MutableState<Any?>,
    val kind: Int
) : () -> Unit {

    override fun invoke() {
        when (kind) {
            0 -> {
                val params = EventMaps.of("method", "FB", "LoginRegistration_Button_Clicked", "name")
                val message = Helpers.formatEvent(
                    "LoginRegistration_Button_Clicked", "event: ",
                    "LoginRegistration_Button_Clicked", "message", params
                )
                FirebaseCrashlytics.getInstance().a.b(message)
                // loginWay is set before onClick, so the callback can read the chosen provider.
                loginWay.value = LoginWay.Facebook
                onClick()
            }

            1 -> {
                val params = EventMaps.of("method", "Google", "LoginRegistration_Button_Clicked", "name")
                val message = Helpers.formatEvent(
                    "LoginRegistration_Button_Clicked", "event: ",
                    "LoginRegistration_Button_Clicked", "message", params
                )
                FirebaseCrashlytics.getInstance().a.b(message)
                loginWay.value = LoginWay.Google
                onClick()
            }

            else -> {
                val params = EventMaps.of("method", "Apple", "LoginRegistration_Button_Clicked", "name")
                val message = Helpers.formatEvent(
                    "LoginRegistration_Button_Clicked", "event: ",
                    "LoginRegistration_Button_Clicked", "message", params
                )
                FirebaseCrashlytics.getInstance().a.b(message)
                loginWay.value = LoginWay.Apple
                onClick()
            }
        }
    }
}
