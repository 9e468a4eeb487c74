@file:Suppress("ClassName")

package G

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.LinearOutSlowInEasing

/** animation-core EasingKt under its R8 name. */
object y_2 {
    @JvmField val a: Easing = FastOutSlowInEasing
    @JvmField val b: Easing = LinearOutSlowInEasing
    @JvmField val c: Easing = FastOutLinearInEasing
    @JvmField val d: Easing = LinearEasing
}

/** AnimatableKt.Animatable(initialValue) in the animation-core bag `d_2`. */
fun d_2.a(initialValue: Float): Animatable<Float, AnimationVector1D> = Animatable(initialValue)
