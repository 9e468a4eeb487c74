package dividers

import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.compose.compose

/** The app's thin list divider in its compiled form. */
object Dividers {
    /** Default line colour: black at 8% alpha, as the app's other dividers. */
    private val lineColor = Color.Black.copy(alpha = 0.08f)

    /**
     * A 1 dp line across (or, when [vertical], down) [modifier]; [color] is a packed Color, used
     * unless bit 2 of [defaults] keeps the default.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun divider(modifier: Modifier?, vertical: Boolean, color: Long, composer: Composer, changed: Int, defaults: Int) {
        val lineModifier = modifier ?: Modifier
        val lineColor = if (defaults and 4 == 0) Color(color.toULong()) else lineColor
        composer.compose {
            if (vertical && defaults and 2 == 0) {
                VerticalDivider(lineModifier, 1.dp, lineColor)
            } else {
                HorizontalDivider(lineModifier, 1.dp, lineColor)
            }
        }
    }
}
