/*
 * Suspending effect that requests focus on a FocusRequester after a 100 ms delay. It does so only
 * when the watched state is in the right condition: for variant 0 the value must be a true
 * Boolean, and for any other variant it must be an empty String.
 */
package app.animation

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class isEmpty(val focusRequester: FocusRequester, val isLoading: MutableState<*>, val variant: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (this.variant) {
            0 -> {
                // The unchecked cast requires the state's value type to match the variant, or it
                // throws ClassCastException.
                if (isLoading.value as Boolean) {
                    delay(timeMillis = 100L)
                    focusRequester.requestFocus()
                }
            }
            else -> {
                if ((isLoading.value as String).length == 0) {
                    delay(timeMillis = 100L)
                    focusRequester.requestFocus()
                }
            }
        }
    }
}
