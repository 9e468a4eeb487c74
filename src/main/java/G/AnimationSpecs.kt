package G

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** R8-merged animation-core facades as the compiled code calls them. */
@Suppress("ClassName")
object d_2 {
    /** tween(durationMillis, easing = easing) with the defaults that [mask] marks (bit 2: delay 0, bit 4: easing). */
    @JvmStatic
    fun s(durationMillis: Int, mask: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, 0, if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
}
