@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package G

import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.durationScale
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

// Compose animation-core's Transition frame loop, as the merged lambda
// app.ui.callbacks.CaseDispatchLambda (library-copy case 14) uses it.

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
