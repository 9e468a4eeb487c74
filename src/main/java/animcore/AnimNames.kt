package animcore

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween

object Specs {
    /** tween(durationMillis, easing), for any animated type: bit 1 of [defaults] marks the delay left out (0). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun tween(durationMillis: Int, defaults: Int, easing: Easing?): TweenSpec<Any?> =
        tween(durationMillis, 0, easing ?: FastOutSlowInEasing)

    /** spring(dampingRatio, stiffness, visibilityThreshold); bit 2 of [defaults] marks the threshold left out (null). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> spring(dampingRatio: Float, stiffness: Float, defaults: Int, visibilityThreshold: T?): SpringSpec<T> =
        spring(dampingRatio, stiffness, visibilityThreshold)
}
