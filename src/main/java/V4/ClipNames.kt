@file:Suppress("ClassName")

package V4

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape

/** Compose ui's draw-modifier helpers (R8 bag). */
object d_2 {
    /** Modifier.clip(shape) */
    @JvmStatic
    fun u(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)
}
