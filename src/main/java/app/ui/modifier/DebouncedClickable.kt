package app.ui.modifier

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed

/**
 * A click that ignores taps coming within [intervalMs] of the last handled one, so a double tap
 * opens a screen once. No ripple.
 */
fun Modifier.debouncedClickable(enabled: Boolean = true, intervalMs: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val lastClick = remember { mutableLongStateOf(0L) }
    clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = null,
        enabled = enabled,
    ) {
        val now = System.currentTimeMillis()
        if (now - lastClick.longValue >= intervalMs) {
            lastClick.longValue = now
            onClick()
        }
    }
}
