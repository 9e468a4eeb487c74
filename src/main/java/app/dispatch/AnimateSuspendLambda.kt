package app.dispatch

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.MutableState
import app.drink.WeightUnit
import kotlinx.coroutines.CoroutineScope

/**
 * KG targets half of the stored value, and every other unit targets 0. With 140 stored and KG, the
 * target is 70. Kind 0 snaps there; other kinds animate.
 */
class AnimateSuspendLambda(
    val label: WeightUnit,
    val subject: Animatable<Float, AnimationVector1D>,
    val animatable: MutableState<Float>,
    val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        when (kind) {
            // kind 0: jump to half of the stored value for KG, otherwise to zero
            0 -> if (label == WeightUnit.KG) {
                subject.snapTo(animatable.value / 2)
            } else {
                subject.snapTo(0.0f)
            }
            // other kinds: animate to the same targets
            else -> if (label != WeightUnit.KG) {
                // animateTo suspends until the animation ends or the calling scope is cancelled.
                subject.animateTo(0.0f)
            } else {
                subject.animateTo(animatable.value / 2)
            }
        }
    }
}
