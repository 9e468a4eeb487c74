/*
 * Runs one of two small coroutine bodies against a shared integer step state, chosen by kind.
 * invoke builds a fresh copy through create with the given completion and starts it with
 * invokeSuspend, so the instance that runs is never the one invoke was called on. Kind 0 is a
 * two-label state machine around a delay, and kind 1 completes in a single pass.
 */
package alarm.schedule.edit

import catalog.PlanType
import continuations.Resumable
import intrinsics.SuspendMarker
import limits.PlanLimits
import results.ResultChecks
import runtime.MutableIntValue
import suspending.SuspendBlock
import tasks.Delays
import tasks.TaskScope

/**
 * Kind 0 moves [stepState] from 2 to 3 after five seconds; kind 1 sets it to
 * [delayLimit] capped by the plan limit.
 */
class DelayedStateCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    /**
     * For kind 1 this is the cap given by the caller; for kind 0 it serves as the resume label and
     * starts at 0.
     */
    var delayLimit: Int
    val stepState: MutableIntValue
    val kind: Int

    constructor(stepState: MutableIntValue, completion: Resumable?) : super(2, completion) {
        this.kind = 0
        this.delayLimit = 0
        this.stepState = stepState
    }

    constructor(limit: Int, stepState: MutableIntValue, completion: Resumable?) : super(2, completion) {
        this.kind = 1
        this.delayLimit = limit
        this.stepState = stepState
    }

    /**
     * A kind 0 copy starts with delayLimit 0, so every new run begins at the delay step; a kind 1
     * copy keeps the limit.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (kind) {
            0 -> return DelayedStateCoroutine(stepState, completion)
            else -> return DelayedStateCoroutine(delayLimit, stepState, completion)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        val scope = p1 as TaskScope
        val completion = p2 as Resumable
        when (kind) {
            0 -> return (create(scope, completion) as DelayedStateCoroutine).invokeSuspend(Unit)
            else -> return (create(scope, completion) as DelayedStateCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = stepState
        when (kind) {
            0 -> {
                var outcome: Any? = SuspendMarker.COROUTINE_SUSPENDED
                // delayLimit is the resume label here: 0 starts the delay, 1 resumes after it.
                val label = delayLimit
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ResultChecks.throwOnFailure(result)
                } else {
                    ResultChecks.throwOnFailure(result)
                    // The label is set before suspending so that the resume after the delay takes
                    // the label 1 branch instead of starting the delay again.
                    delayLimit = 1
                    // If delay returns the suspend marker, it is passed up and the body runs again
                    // on resume; otherwise execution continues at once.
                    if (Delays.delay(5000L, this) === outcome) {
                        return outcome
                    }
                }
                // Only the value 2 moves to 3; any other step value is left as it was when the
                // delay ended.
                if (state.intValue == 2) {
                    state.intValue = 3
                }
                outcome = Unit
                return outcome
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                // The result is the smaller of the plan limit and delayLimit; for example, if
                // limitFor returned 10 and delayLimit were 15, the state would become 10.
                state.intValue = Math.min(PlanLimits.limitFor(PlanType.CampusGlowup), delayLimit)
                return Unit
            }
        }
    }
}
