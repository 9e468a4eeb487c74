@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package G

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Compose animation-core's Transition and its parts, as the merged lambda
// app.ui.callbacks.CaseDispatchLambda (library-copy cases 14-17) and its EffectDisposer use them.

/** The child transitions of a transition: `add` registers a child. */
val Transition<*>.childTransitions: ChildTransitions get() = ChildTransitions(this)

/** The animation states of a transition: `add` registers one. */
val Transition<*>.animationStates: TransitionAnimations get() = TransitionAnimations(this)

class ChildTransitions(private val parent: Transition<*>) {
    fun add(child: Transition<*>): Boolean = parent.addTransition(child)
    fun remove(child: Transition<*>): Boolean = parent.removeTransition(child)
}

class TransitionAnimations(private val transition: Transition<*>) {
    fun add(animation: Transition<*>.TransitionAnimationState<*, *>): Boolean =
        (transition as Transition<Any?>).addAnimation(animation as Transition<Any?>.TransitionAnimationState<*, *>)
    fun remove(animation: Transition<*>.TransitionAnimationState<*, *>) =
        (transition as Transition<Any?>).removeAnimation(animation as Transition<Any?>.TransitionAnimationState<*, *>)
}

/** Removes a deferred (lazily created) animation from its transition. */
fun Transition<*>.removeDeferred(animation: Transition<*>.DeferredAnimation<*, *>) =
    (this as Transition<Any?>).removeAnimation(animation as Transition<Any?>.DeferredAnimation<*, *>)

/**
 * The frame loop a running transition launches: on every frame that the transition is
 * not being seeked, it advances the transition by the frame time, scaled by the duration scale.
 */
class TransitionFrameLoop(val transition: Transition<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val durationScale = scope.coroutineContext.durationScale
        while (scope.isActive) {
            withFrameNanos { frameTimeNanos ->
                if (!transition.isSeeking) transition.onFrame(frameTimeNanos, durationScale)
            }
        }
    }
}

/** The empty onDispose of that frame loop's effect: the loop ends with its scope. */
class FrameLoopDisposer : DisposableEffectResult {
    override fun dispose() {}
}
