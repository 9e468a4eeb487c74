@file:Suppress("ClassName")

package R0

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha

/** ui AlphaKt under its R8 name. */
object c_2 {
    @JvmStatic
    fun n(modifier: Modifier, alpha: Float): Modifier = modifier.alpha(alpha)
}
