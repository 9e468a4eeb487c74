package resources

import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.dp
import app.compose.compose

/** Resource-backed UI pieces in their compiled call form. */
object ResourceUi {
    /** painterResource([id]) ([changed]: compiled flags). */
    fun painter(id: Int, changed: Int, composer: Composer): Painter = Painters.painter(id, changed, composer)

    /** A divider line of [thickness] dp in [color] ([defaults] marks the defaulted arguments). */
    @Suppress("UNUSED_PARAMETER")
    fun divider(modifier: Modifier, color: Color, thickness: Int, unused: Float, composer: Composer, changed: Int, defaults: Int) =
        composer.compose { HorizontalDivider(modifier = modifier, thickness = thickness.dp, color = color) }
}
