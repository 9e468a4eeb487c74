/*
 * Runs a fling for a scroll consumer and returns a float read from the finished animation state.
 * performFling goes through scrollAndAwait to runAnimation, which wraps the inputs in a
 * SnapFlingAction, runs it with withContext under dispatcher, and then calls the worker once with
 * 0. animateFling separately picks between a ConstraintLinker over flingSpec and a TargetAnimation
 * over decaySpec. Equality and the hash both use the three constructor values.
 */
package ui.motion.fling

import alarm.habit.edit.SnapFlingAction
import anim.core.AlarmScheduler
import anim.core.AnimatedValueState
import anim.core.AnimationSpecs
import anim.core.SnapMotionSpec
import anim.linker.ConstraintLinker
import anim.target.TargetAnimation
import app.dispatch3.FlingHandler
import app.dispatch3.FlingScrollConsumer
import app.dispatch3.NoOpDeltaCallback
import app.dispatch3.ScrollConsumer
import app.dispatch3.UnitScaleElement
import chain.ChainAnchor
import kotlin.math.abs
import kotlinx.coroutines.withContext

class FlingController(
    val scrollState: ChainAnchor,
    val flingSpec: AlarmScheduler,
    val decaySpec: SnapMotionSpec,
) : FlingHandler {

    override suspend fun performFling(
        state: FlingScrollConsumer,
        initialVelocity: Float,
    ): Float {
        // NoOpDeltaCallback is passed as the per-delta worker.
        return scrollAndAwait(state, initialVelocity, NoOpDeltaCallback)
    }

    val dispatcher: UnitScaleElement = androidx.compose.foundation.gestures.a_2.c

    suspend fun animateFling(
        scrollState: ScrollConsumer,
        initialValue: Float,
        initialVelocity: Float,
        worker: ScrollDeltaAction,
    ): AnimatedValueState {
        // With a zero offset or zero velocity nothing is animated, and the state is built straight
        // from the two inputs.
        if (abs(initialValue) == 0f || abs(initialVelocity) == 0f) {
            return AnimationSpecs.animationState(initialValue, initialVelocity, 28)
        }

        // Pick the fling spec when its target reaches the requested offset
        val spec = if (abs(AnimationSpecs.targetValue(flingSpec, initialVelocity)) >= abs(initialValue)) {
            // Suppose flingSpec would reach 150 from this velocity. With initialValue 100, 150 ≥
            // 100 selects ConstraintLinker, and with initialValue 200 it falls to TargetAnimation.
            ConstraintLinker(flingSpec, 16)
        } else {
            TargetAnimation(decaySpec, 14)
        }

        return spec.animate(scrollState, initialValue, initialVelocity, worker).state
    }

    suspend fun runAnimation(
        docMon: ScrollConsumer,
        remainingScrollImpulse: Float,
        worker: (Float) -> Unit,
    ): CoinStrategyConfig {
        val action = SnapFlingAction(this, remainingScrollImpulse, worker, docMon, null)

        val result = withContext(dispatcher, action) as CoinStrategyConfig
        // This runs only after withContext returns normally, so an exception from the action skips
        // it.
        worker(0f)

        return result
    }

    suspend fun scrollAndAwait(
        docMon: ScrollConsumer,
        remainingScrollImpulse: Float,
        worker: (Float) -> Unit,
    ): Float {
        val coinConfig = runAnimation(docMon, remainingScrollImpulse, worker)
        // A zero value field yields 0 whatever the state holds. Otherwise the state's current
        // value is converted from Number to Float.
        return if (coinConfig.value != 0f) (coinConfig.state.getCurrentValue() as Number).toFloat() else 0f
    }

    override fun equals(other: Any?): Boolean =
            (other is FlingController
                    && other.decaySpec == decaySpec
                    && other.flingSpec == flingSpec
                    && other.scrollState == scrollState)

    override fun hashCode(): Int = (decaySpec.hashCode() * 31
            + flingSpec.hashCode()) * 31 + scrollState.hashCode()
}
