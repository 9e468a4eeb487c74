package ui

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import app.ui.modifier.debouncedClickable as appDebouncedClickable

/** A click that ignores repeats within half a second. */
fun Modifier.debouncedClickable(onClick: () -> Unit): Modifier = appDebouncedClickable(onClick = onClick)

/** A click with the ripple. */
fun Modifier.rippleClickable(onClick: () -> Unit): Modifier = clickable(onClick = onClick)
