package app.compose

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import app.ui.modifier.noRippleClickable as uiNoRippleClickable
import kotlinx.coroutines.CoroutineScope

/** A click without the ripple (see app.ui.modifier.noRippleClickable). */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    uiNoRippleClickable(enabled, onClick)

/** A click that ignores taps within [intervalMillis] of the last handled one (no double actions). */
fun Modifier.singleClickable(enabled: Boolean = true, intervalMillis: Long = 500L, onClick: () -> Unit): Modifier = composed {
    val last = remember { longArrayOf(0L) }
    clickable(enabled = enabled) {
        val now = System.currentTimeMillis()
        if (now - last[0] >= intervalMillis) {
            last[0] = now
            onClick()
        }
    }
}

/** Runs [block] when the composition enters and again whenever [key] changes (LaunchedEffect). */
@Composable
fun KeyedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(key, block)
}
