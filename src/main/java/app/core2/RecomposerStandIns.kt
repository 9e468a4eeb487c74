package app.core2

import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow

// Small stand-ins for private state of the Compose runtime's Recomposer, named by library-copy
// branches of app.datastore.DispatchLambda (kind 16: the effect job completed) and
// alarm.schedule.dao.LambdaAdapter (kind 7: the close cause is written under the state lock).
// The build uses the real androidx.compose.runtime.Recomposer; nothing constructs these.

/** The recomposer's lifecycle states, in order. */
enum class CoroutineStatus {
    ShutDown,
    ShuttingDown,
    Inactive,
    InactivePendingWork,
    Idle,
    PendingWork,
}

/** The recomposer's state: its lock, effect job, runner job, error cause and state flow. */
class RecomposerHolder {
    @JvmField
    val lock = Any()

    @JvmField
    var job: Job? = null

    @JvmField
    var runner: Job? = null

    @JvmField
    var errorCause: Throwable? = null

    @JvmField
    val stateFlow = MutableStateFlow(CoroutineStatus.Inactive)
}

/**
 * The completion handler of the recomposer's effect job (kind 7): under the lock, records
 * [cause] as the error cause unless it is a cancellation, and moves the state to ShutDown.
 */
class ComposeRunner(
    @JvmField val kind: Int,
    @JvmField val recomposer: RecomposerHolder,
    @JvmField val cause: Throwable?,
) : (Throwable?) -> Unit {
    override fun invoke(completion: Throwable?) {
        check(kind == 7) { "unknown runner kind $kind" }
        synchronized(recomposer.lock) {
            var error = cause
            if (error != null && completion != null && completion !is kotlinx.coroutines.CancellationException) {
                error.addSuppressed(completion)
            } else if (error == null && completion !is kotlinx.coroutines.CancellationException) {
                error = completion
            }
            recomposer.errorCause = error
            recomposer.stateFlow.value = CoroutineStatus.ShutDown
        }
    }
}

/**
 * A float value of Compose state that blinking indicators toggle (SuspendTask's last branch
 * switches it between 0 and 1 every 500 ms).
 */
class Progress(initial: Float = 0f) {
    private val state = androidx.compose.runtime.mutableFloatStateOf(initial)

    fun floatValue(): Float = state.floatValue

    fun setFloatValue(value: Float) {
        state.floatValue = value
    }
}

/** Records that [value] was read (ControlledComposition.recordReadOf). */
fun androidx.compose.runtime.ControlledComposition.recordRead(value: Any?) {
    if (value != null) recordReadOf(value)
}

/** The lock that guards the recomposer's state. */
val RecomposerHolder.stateLock: Any get() = lock

/** Why the recomposer closed (null: it closed normally). */
var RecomposerHolder.closeCause: Throwable?
    get() = errorCause
    set(value) {
        errorCause = value
    }
