@file:Suppress("ClassName")

package G

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.TweenSpec

/** TweenSpec(durationMillis, delay, easing) under its R8 name. */
typealias C0_2 = TweenSpec<Float>

/** Animatable.value under its R8 name. */
fun Animatable<*, *>.e(): Any? = value
