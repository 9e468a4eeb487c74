package app.ui.modifier

import androidx.compose.ui.Modifier

/** A tap on a list item or card: a double tap opens its target once (see [debouncedClickable]). */
fun Modifier.clickableItem(onClick: () -> Unit): Modifier = debouncedClickable(onClick = onClick)

/** A tap on a plain area (a scrim, a panel that swallows taps): no ripple. */
fun Modifier.clickableArea(onClick: () -> Unit): Modifier = noRippleClickable(onClick = onClick)
