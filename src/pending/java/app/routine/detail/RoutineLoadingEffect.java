/*
 * A suspend lambda that sets visibleState to true when the captured visible flag is false and
 * otherwise leaves it alone. invoke builds a fresh copy through create and runs invokeSuspend
 * directly with Unit; the body has no suspending call, so it finishes in one step.
 */
package app.routine.detail;

import async.CoroutineScope2;

import continuations.Continuation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import results.ResultChecks;

import app.core2.MutableState2;

import suspending.SuspendLambda2;

public final class RoutineLoadingEffect extends SuspendLambda2 implements Function2 {
    public final boolean visible;

    public final MutableState2 visibleState;

    public RoutineLoadingEffect(boolean visible, MutableState2 visibleState, Continuation2 continuation) {
        super(2, continuation);
        this.visible = visible;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation2 create(Object p, Continuation2 completion) {
        return new RoutineLoadingEffect(visible, visibleState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((RoutineLoadingEffect) create((CoroutineScope2) p1, (Continuation2) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failure result is rethrown before any state change.
        ResultChecks.throwOnFailure(result);
        if (!this.visible) visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
