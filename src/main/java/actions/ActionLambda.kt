package actions

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import app.auth.LoginViewModel

/**
 * Click actions chosen by [kind]: 18 continues the e-mail login page: the keyboard focus is
 * cleared and the typed address ([third], a state holding the text) goes to the view model
 * ([first]); [second] is the page's focus manager.
 */
class ActionLambda(val kind: Int, val first: Any?, val second: Any?, val third: Any?) : () -> Unit {
    override fun invoke() {
        when (kind) {
            18 -> {
                (second as FocusManager).clearFocus()
                (first as LoginViewModel).setEmail((third as MutableState<*>).value as String)
            }
        }
    }
}
