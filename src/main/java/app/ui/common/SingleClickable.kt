package app.ui.common

import androidx.compose.ui.Modifier
import app.compose.singleClickable as composeSingleClickable

/** A click that ignores repeated taps (see app.compose.singleClickable). */
fun Modifier.singleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    composeSingleClickable(enabled = enabled, onClick = onClick)
