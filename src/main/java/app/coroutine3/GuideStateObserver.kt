/*
 * Copies LiveData emissions into a Compose MutableState by type: type 0 re-reads the login flag,
 * types 1 to 3 add one to a numeric value, and any other type stores the emitted value.
 */
package app.coroutine3

import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import app.session.AccountManager

class GuideStateObserver(
    private val type: Int,
    private val state: MutableState<Any?>
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // Any value that is not Unit makes this cast throw.
                value as Unit
                state.value = AccountManager.isLogin()
            }
            1 -> {
                value as Unit
                state.value = (state.value as Number).toInt() + 1
            }
            2 -> {
                value as Unit
                state.value = (state.value as Number).toInt() + 1
            }
            3 -> {
                value as Unit
                state.value = (state.value as Number).toInt() + 1
            }
            else -> state.value = value
        }
    }
}
