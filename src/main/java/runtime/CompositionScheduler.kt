package runtime

import androidx.compose.runtime.Recomposer
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.coroutines.Continuation

/**
 * Stand-in for Compose's Recomposer internals (only a library-copy branch of
 * app.animation4.ActionDispatcher reads it): the lock, the waiting frame continuation, the state
 * and why it closed.
 */
class CompositionScheduler {
    val stateLock = Any()
    val state = MutableStateFlow(Recomposer.State.Inactive)
    var closeCause: Throwable? = null
    private var frameAwaiter: Continuation<Unit>? = null

    /** The continuation waiting for the next frame, removed from the scheduler. */
    fun takeFrameAwaiter(): Continuation<Unit>? = frameAwaiter.also { frameAwaiter = null }
}
