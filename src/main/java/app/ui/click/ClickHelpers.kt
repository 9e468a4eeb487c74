package app.ui.click

import androidx.compose.ui.Modifier
import app.ui.modifier.debouncedClickable

/** Click modifiers in their compiled call form. */
object ClickHelpers {
    /** [modifier] made clickable, repeated taps within half a second ignored ([kind], [showIndication]: compiled extras). */
    fun clickModifier(kind: Int, modifier: Modifier, onClick: () -> Unit, showIndication: Boolean): Modifier =
        modifier.debouncedClickable(onClick = onClick)
}
