@file:Suppress("ClassName", "UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PARAMETER_TYPE")

package G

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Animatable.animateTo with the compiled default mask: bit 2 leaves the spec at the animatable's
 * default spring, bit 4 the initial velocity at the current one, bit 8 leaves out the frame block.
 */
fun animateToWithDefaults(
    animatable: Animatable<Float, AnimationVector1D>,
    targetValue: Float,
    animationSpec: AnimationSpec<*>?,
    initialVelocity: Float?,
    block: (Animatable<Float, AnimationVector1D>.() -> Unit)?,
    continuation: Continuation<Any?>,
    mask: Int,
): Any? {
    val spec = if (mask and 2 != 0 || animationSpec == null) animatable.defaultSpringSpec else animationSpec as AnimationSpec<Float>
    val velocity = if (mask and 4 != 0 || initialVelocity == null) animatable.velocity else initialVelocity
    val frames = if (mask and 8 != 0) null else block
    return suspend { animatable.animateTo(targetValue, spec, velocity, frames) }.startCoroutineUninterceptedOrReturn(continuation)
}
