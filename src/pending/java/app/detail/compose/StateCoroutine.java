/*
 * Suspend lambda that runs action only if the state's isRunning value reads false. Ids 0, 1 and 2
 * behave the same way. create copies the state, action and id into a new instance tied to the
 * given continuation, and invoke builds that copy and runs its body with Unit. The body never
 * suspends: it passes the input to throwOnFailure, checks isRunning once, possibly runs action,
 * and returns Unit.
 */
package app.detail.compose;

import anim.core.MutableState;

import app.coroutines.CoroutineScope;

import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import suspending.SuspendLambda;
import app.util4.AppHelpers;

public final class StateCoroutine extends SuspendLambda implements Function2 {
    public final int id;
    public final Function0 action;
    public final MutableState state;

    /**
     * The arity 2 passed to super matches invoke's two arguments, the scope and the continuation.
     */
    public StateCoroutine(MutableState mutableState, Function0 function0, Continuation2 continuation2, int i) {
        super(2, continuation2);
        this.id = i;
        this.state = mutableState;
        this.action = function0;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        // Each start needs its own instance bound to its continuation, so a fresh copy keeping
        // this id is returned. The first argument is ignored.
        switch (this.id) {
            case 0:
                return new StateCoroutine(this.state, this.action, continuation2, 0);
            case 1:
                return new StateCoroutine(this.state, this.action, continuation2, 1);
            default:
                return new StateCoroutine(this.state, this.action, continuation2, 2);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.id) {
            case 0:
                // The first argument must be a CoroutineScope and the second a Continuation2, or
                // the casts throw ClassCastException.
                return ((StateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((StateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((StateCoroutine) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.id) {
            case 0:
                // COROUTINE_SUSPENDED is never returned, so each run finishes in a single step.
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // isRunning must hold a non-null Boolean, or the unboxing throws. When the value
                // is true, the body returns without running action.
                if (!((Boolean) this.state.isRunning.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                if (!((Boolean) this.state.isRunning.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                if (!((Boolean) this.state.isRunning.getValue()).booleanValue()) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
