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

    /** androidx.core's bundleOf(pairs) (a null pair is left out). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun q(vararg pairs: Pair<*, *>?): android.os.Bundle = androidx.core.os.bundleOf(*(pairs.filterNotNull() as List<Pair<String, Any?>>).toTypedArray())
}
