package app.ui.callbacks

import androidx.compose.ui.focus.FocusRequester

/**
 * Waits for a delay, then passes the focus handle to [FocusRequester.requestFocus].
 */
class DelayedClearLambda(
    val focusHandle: FocusRequester,
    val kind: Int
) {
    /**
     * The delay is cancellable: if the scope is cancelled during the wait, FocusRequester.requestFocus is never called.
     * Delays are 500 ms for kinds 0 and others, 400 ms for 1 and 2, and 100 ms for 3.
     */
    suspend operator fun invoke(scope: kotlinx.coroutines.CoroutineScope) {
        when (kind) {
            0 -> {
                kotlinx.coroutines.delay(500L)

                val focusHandle = focusHandle

                // Only kind 0 and the default kind swallow exceptions from FocusRequester.requestFocus; kinds 1 to 3 let
                // them propagate.
                try {
                    focusHandle.requestFocus()
                } catch (ignored: java.lang.Exception) {
                    return
                }
            }
            1 -> {
                kotlinx.coroutines.delay(400L)

                focusHandle.requestFocus()
            }
            2 -> {
                kotlinx.coroutines.delay(400L)

                focusHandle.requestFocus()
            }
            3 -> {
                kotlinx.coroutines.delay(100L)

                focusHandle.requestFocus()
            }
            else -> {
                kotlinx.coroutines.delay(500L)

                val focusHandle = focusHandle

                try {
                    focusHandle.requestFocus()
                } catch (ignored: java.lang.Exception) {
                    return
                }
            }
        }
    }
}
