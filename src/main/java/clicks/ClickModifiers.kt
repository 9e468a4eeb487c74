package clicks

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

/**
 * Modifier.clickable in its compiled form: the default mask first (bit 0 set: enabled keeps its
 * default, true), then the modifier, the click action and enabled.
 */
object ClickModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick as () -> Unit)
}
