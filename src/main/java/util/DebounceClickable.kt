package util

import androidx.compose.ui.Modifier
import app.ui.modifier.debouncedClickable

/**
 * [modifier] made clickable with repeated taps within half a second ignored. [kind] and
 * [showIndication] come from the compiled call and do not change the behaviour.
 */
fun debounceClickable(kind: Int, modifier: Modifier, onClick: () -> Unit, showIndication: Boolean): Modifier =
    modifier.debouncedClickable(onClick = onClick)
