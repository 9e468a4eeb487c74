package ui

import androidx.compose.ui.Modifier
import app.ui.modifier.noRippleClickable as appNoRippleClickable

/** A click without ripple (app.ui.modifier.noRippleClickable). */
fun Modifier.noRippleClickable(enabled: Boolean = true, onClick: () -> Unit): Modifier = appNoRippleClickable(enabled, onClick)
