package clicks

import androidx.compose.foundation.clickable
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose

/**
 * Modifier.clickable in its compiled form: the default mask first (bit 0 set: enabled keeps its
 * default, true), then the modifier, the click action and enabled.
 */
object ClickModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick as () -> Unit)

    /** The same click without a ripple (no indication). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickableNoIndication(defaults: Int, modifier: Modifier, onClick: Function0<*>, enabled: Boolean): Modifier =
        modifier.clickable(null, null, enabled = if (defaults and 1 != 0) true else enabled, onClick = onClick as () -> Unit)

    /** CircularProgressIndicator(modifier, color); bit 1 of [defaults] keeps the default colour. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun progressIndicator(modifier: Modifier, color: Long, composer: Composer, changed: Int, defaults: Int) = composer.compose {
        if (defaults and 2 != 0) CircularProgressIndicator(modifier) else CircularProgressIndicator(modifier, Color(color.toULong()))
    }
}
