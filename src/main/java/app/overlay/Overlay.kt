package app.overlay

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier

/**
 * An overlay slot for a screen: show puts composable content (a dialog, a toast) above the
 * screen, hide removes it.
 */
class OverlayState {
    var overlay: (@Composable () -> Unit)? by mutableStateOf(null)
        private set

    fun show(content: @Composable () -> Unit) {
        overlay = content
    }

    fun hide() {
        overlay = null
    }
}

@Composable
fun rememberOverlayState(): OverlayState = remember { OverlayState() }

/**
 * Draws content and, above it, the overlay the state currently shows.
 */
@Composable
fun OverlayHost(state: OverlayState, content: @Composable () -> Unit) {
    Box(modifier = Modifier.fillMaxSize()) {
        content()
        state.overlay?.invoke()
    }
}
