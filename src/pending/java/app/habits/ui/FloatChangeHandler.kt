package app.habits.ui

import drag.DragValueJob
import pointer.PointerHandle
import seek.ValueUpdateJob
import state.TargetState
import tasks.TaskScope
import tasks.Tasks

/**
 * Receives a new float value and launches an update job for [state] in [scope].
 * Mode 0 skips the update while [enabled] is set. Mode 1 always launches and passes [enabled] on to the job.
 */
class FloatChangeHandler private constructor(
    val mode: Int,
    val scope: TaskScope,
    val enabled: Boolean,
    val state: TargetState,
    val value: Float,
) : (PointerHandle, Float) -> Unit {
    /**
     * Argument order picks the mode: scope first builds mode 1, which always launches a job.
     */
    constructor(scope: TaskScope, enabled: Boolean, state: TargetState, value: Float) :
        this(1, scope, enabled, state, value)

    /**
     * Enabled first builds mode 0, which launches nothing while enabled is true.
     */
    constructor(enabled: Boolean, scope: TaskScope, state: TargetState, value: Float) :
        this(0, scope, enabled, state, value)

    override fun invoke(
        pointer: PointerHandle,
        it: Float,
    ) {
        when (mode) {
            0 -> {
                // Mode 0 drops the change entirely, so no update job is queued while enabled.
                if (enabled) return
                Tasks.launch(scope, null, null, ValueUpdateJob(state, it, value, null, 2), 3)
            }

            else -> {
                Tasks.launch(scope, null, null, DragValueJob(enabled, state, it, value, null), 3)
            }
        }
    }
}
