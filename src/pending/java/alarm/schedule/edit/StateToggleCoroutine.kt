/*
 * Runs one of six one-shot coroutine bodies, chosen by kind, that push a Boolean into a target.
 * The targets are an int step state, a ValueAnimator, a component flag on a Context, a
 * ToggleTarget, an ActiveTracker or a RecordViewModel. invoke rebuilds the block through create
 * with the new completion and runs invokeSuspend at once. No branch suspends, and each returns
 * Unit after checking the incoming result. Kind 2 receives its Boolean as the first invoke
 * argument, while the other kinds take it from the constructor and receive a TaskScope there
 * instead.
 */
package alarm.schedule.edit

import android.animation.ValueAnimator
import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import appcomponents.ComponentToggler
import continuations.Resumable
import record.RecordViewModel
import results.ResultChecks
import runtime.MutableIntValue
import suspending.SuspendBlock
import tasks.TaskScope
import toggles.ToggleTarget
import tracking.ActiveTracker

/**
 * Suspend block that applies [enabled] to [target]; [kind] selects what is done.
 */
class StateToggleCoroutine : SuspendBlock, Function2<Any?, Any?, Any?> {
    val kind: Int
    var enabled: Boolean
    val target: Any

    /**
     * In the kind 2 constructor, enabled starts false and is then set by create from the value
     * passed to invoke.
     */
    constructor(context: Context, completion: Resumable?) : super(2, completion) {
        this.kind = 2
        this.target = context
        this.enabled = false
    }

    /**
     * This constructor and the next differ only in parameter order; create uses this one for kinds
     * 3 to 5 and the next one for kinds 0 and 1.
     */
    constructor(target: Any, enabled: Boolean, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.target = target
        this.enabled = enabled
    }

    constructor(enabled: Boolean, target: Any, completion: Resumable?, kind: Int) : super(2, completion) {
        this.kind = kind
        this.enabled = enabled
        this.target = target
    }

    /**
     * The casts tie each kind to one target type, so a target of another type makes create throw
     * ClassCastException before any body runs.
     */
    override fun create(value: Any?, completion: Resumable): Resumable {
        when (kind) {
            0 -> return StateToggleCoroutine(enabled, target as MutableIntValue, completion, 0)
            1 -> return StateToggleCoroutine(enabled, target as ValueAnimator, completion, 1)
            2 -> {
                val coroutine = StateToggleCoroutine(target as Context, completion)
                coroutine.enabled = value as Boolean
                return coroutine
            }
            3 -> return StateToggleCoroutine(target as ToggleTarget, enabled, completion, 3)
            4 -> return StateToggleCoroutine(target as ActiveTracker, enabled, completion, 4)
            else -> return StateToggleCoroutine(target as RecordViewModel, enabled, completion, 5)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> return (create(p1 as TaskScope, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
            1 -> return (create(p1 as TaskScope, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
            2 -> {
                val flag = p1 as Boolean
                // Here p1 is the Boolean, which create stores in the new block's enabled field.
                return (create(flag, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
            }
            3 -> return (create(p1 as TaskScope, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
            4 -> return (create(p1 as TaskScope, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
            else -> return (create(p1 as TaskScope, p2 as Resumable) as StateToggleCoroutine).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val target = this.target
        when (kind) {
            0 -> {
                val intState = target as MutableIntValue
                ResultChecks.throwOnFailure(result)
                // Only a disabling call made while the state is 1 moves it to 2; enabling, or any
                // other state value, changes nothing.
                if (!enabled && intState.intValue == 1) {
                    intState.intValue = 2
                }
                return Unit
            }
            1 -> {
                val animator = target as ValueAnimator
                ResultChecks.throwOnFailure(result)
                if (enabled) animator.start() else animator.pause()
                return Unit
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                val flag = enabled
                ComponentToggler.setComponentEnabled(target as Context, RescheduleReceiver::class.java, flag)
                return Unit
            }
            3 -> {
                ResultChecks.throwOnFailure(result)
                (target as ToggleTarget).setActive(enabled)
                return Unit
            }
            4 -> {
                ResultChecks.throwOnFailure(result)
                val tracker = target as ActiveTracker
                val flag = enabled
                // Notify the listener when an active, unfinished tracker becomes inactive.
                if (!flag && !tracker.finished && tracker.active) {
                    val listener = tracker.listener
                    if (listener != null) {
                        listener.notifyStopped()
                    }
                }
                // active is written only after the check above, so that check sees the old value;
                // onChange is invoked on every call, even when active does not change.
                tracker.active = flag
                val onChange = tracker.onChange
                if (onChange != null) {
                    (onChange as Function0<*>).invoke()
                }
                return Unit
            }
            else -> {
                ResultChecks.throwOnFailure(result)
                val viewModel = target as RecordViewModel
                val running = viewModel.running
                // A model that is not running is left untouched, so a repeated call does nothing.
                if (!(running.value as Boolean)) return Unit
                // The running flag is cleared before the job is cancelled and the state reset;
                // stopped is then set to the opposite of enabled.
                running.updateState(null, false)
                val job = viewModel.job
                if (job != null) {
                    job.cancel(null)
                }
                RecordViewModel.resetState(viewModel)
                viewModel.stopped.updateState(null, !enabled)
                return Unit
            }
        }
    }
}
