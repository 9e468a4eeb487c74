package timepicker

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose

/**
 * The rule above a picker sheet's content, in the compiled call form (modifier, a flag, its colour,
 * the composer, changed flags, default mask). The only call (AnimatedBlockLambda's last kind)
 * passes no text, so this draws the sheet's top rule; colour 0 is the default colour.
 */
@Suppress("UNUSED_PARAMETER")
fun titleText(modifier: Modifier, flag: Boolean, color: Long, composer: Composer, changed: Int, mask: Int) {
    composer.compose {
        if (color == 0L) HorizontalDivider(modifier) else HorizontalDivider(modifier, color = Color(color.toULong()))
    }
}
