/*
 * Suspend job that animates a Float Animatable to 70 past offset over a 100 ms ease-out, then sets
 * the transition state's target to false. As a Function2 it can be started as a coroutine block,
 * with the scope argument ignored.
 */
package app.detail.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class OffsetAnimationJob(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val offset: Float,
    private val listState: MutableTransitionState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {
    suspend operator fun invoke() {
        // With offset -200 the target is -130. If the animation is interrupted, animateTo throws
        // CancellationException, so targetState flips only after the slide finishes.
        animatable.animateTo(offset + 70.0F, tween(100, easing = FastOutSlowInEasing))
        listState.targetState = false
    }

    /** The job as ItemAction launches it (a suspend block on the scope). */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(continuation)
}
