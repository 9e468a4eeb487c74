/*
 * A coroutine body that writes -1 into a CounterState. It goes through UiHelpersKt.setLongValue
 * for kind 0 or ManageTaskFragment.setLongValue for any other kind. In the SuspendLambda pattern,
 * invoke builds a fresh copy with create and runs invokeSuspend on it at once. The body has no
 * suspension point, so it finishes in that first run.
 */
package alarm.habit.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import lambdas.SuspendLambda;

import app.coroutines.CoroutineScope;
import coroutines.Continuation2;
import coroutine.CoroutineSingletons;
import app.core2.CounterState;
import app.util4.AppHelpers;
import app.ui5.UiHelpersKt;
import life.enerjoy.alarm.schedule.batch.ManageTaskFragment;

public final class ResetScheduleJob extends SuspendLambda implements Function2 {
    public final int kind;
    public final CounterState counterState;

    public ResetScheduleJob(CounterState counterState, Continuation2 continuation, int kind) {
        super(2, continuation);
        this.kind = kind;
        this.counterState = counterState;
    }

    @Override
    public final Continuation2 create(Object value, Continuation2 completion) {
        // The value argument is not used, and any non-zero kind is copied as 1. A job built with
        // kind 5 yields a copy with kind 1, which runs the same branch because invokeSuspend only
        // tells 0 apart from everything else.
        return switch (kind) {
            case 0 -> new ResetScheduleJob(counterState, completion, 0);
            default -> new ResetScheduleJob(counterState, completion, 1);
        };
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return switch (kind) {
            case 0 -> ((ResetScheduleJob) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
            default -> ((ResetScheduleJob) create((CoroutineScope) scope, (Continuation2) continuation)).invokeSuspend(Unit.INSTANCE);
        };
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0 -> {
                CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The resume result is passed to throwOnFailure before the counter is written.
                AppHelpers.throwOnFailure(result);
                UiHelpersKt.setLongValue(counterState, -1L);
                return Unit.INSTANCE;
            }
            default -> {
                CoroutineSingletons coroutine_suspended2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(result);
                ManageTaskFragment.setLongValue(counterState, -1L);
                return Unit.INSTANCE;
            }
        }
    }
}
