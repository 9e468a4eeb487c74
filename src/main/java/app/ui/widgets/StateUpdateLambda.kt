package app.ui.widgets

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/** Launched to close a dialog: sets the dialog's shown-state [state] back to false. [kind] tells the callers apart. */
class StateUpdateLambda(val state: MutableState<Boolean>, val kind: Int) {
    suspend operator fun invoke(scope: CoroutineScope) {
        state.value = false
    }
}
