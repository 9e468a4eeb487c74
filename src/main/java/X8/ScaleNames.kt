package X8

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale

/** Compose ui's draw-modifier helpers under their R8 bag name (`u0_2`). */
object u0_2 {
    /** Modifier.scale(scaleX, scaleY) (R8 `H`). */
    @JvmStatic
    fun H(modifier: Modifier, scaleX: Float, scaleY: Float): Modifier = modifier.scale(scaleX, scaleY)
}
