package app.ui.popup

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/** The popup a screen shows over itself, if any. */
class PopupHostState {
    /** The content of the popup shown now; null when none is shown. */
    var popup: (@Composable () -> Unit)? by mutableStateOf(null)
        private set

    val isShowing: Boolean get() = popup != null

    /** Shows [content] over the screen, replacing the popup shown now. */
    fun show(content: @Composable () -> Unit) {
        popup = content
    }

    /** Removes the popup. */
    fun dismiss() {
        popup = null
    }
}

@Composable
fun rememberPopupHostState(): PopupHostState = remember { PopupHostState() }

/** Draws [content] over the whole screen while [state] shows a popup. */
@Composable
fun PopupHost(state: PopupHostState, content: @Composable () -> Unit) {
    if (state.isShowing) {
        Box(Modifier.fillMaxSize()) {
            content()
        }
    }
}
