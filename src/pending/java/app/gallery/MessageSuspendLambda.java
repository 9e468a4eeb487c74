/*
 * Hands one of three fixed observer objects to events.l().k, chosen by kind: kind 0 a
 * ScreenLifecycleObserver made with 3, kind 1 a ProfileLifecycleObserver, any other kind a
 * ScreenLifecycleObserver made with 26. invoke builds a fresh instance through create and runs
 * invokeSuspend at once; it finishes without suspending and returns Unit. The scope value passed
 * in is cast but never stored.
 */
package app.gallery;

import Ib.D_2;
import androidx.lifecycle.y_2;
import app.profile.ui.ProfileLifecycleObserver;
import animation.ScreenLifecycleObserver;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Posts one of three fixed observers, chosen by kind.
 */
public final class MessageSuspendLambda extends SuspendLambda implements Function2 {
    public MessageSuspendLambda(y_2 events, Continuation completion, int kind) {
        // Arity 2 matches the scope and continuation that invoke receives.
        super(2, completion);
        this.kind = kind;
        this.events = events;
    }

    public final int kind;
    public final y_2 events;


    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only events and kind carry over; every kind above 1 becomes 2.
        switch (kind) {
            case 0:
                return new MessageSuspendLambda(events, completion, 0);
            case 1:
                return new MessageSuspendLambda(events, completion, 1);
            default:
                return new MessageSuspendLambda(events, completion, 2);
        }
    }

    @Override
    public final Object invoke(Object value, Object completionArg) {
        int kind = this.kind;
        // A value that is not a D_2 throws ClassCastException before any work.
        D_2 scope = (D_2) value;
        Continuation completion = (Continuation) completionArg;
        switch (kind) {
            case 0:
                return ((MessageSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            case 1:
                return ((MessageSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((MessageSuspendLambda) create(scope, completion)).invokeSuspend(Unit.INSTANCE);
        }
    }


    @Override
    public final Object invokeSuspend(Object result) {
        int kind = this.kind;
        y_2 events = this.events;
        switch (kind) {
            case 0:
                CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                // A failed resume result is rethrown before anything is handed to events.
                ResultKt.throwOnFailure(result);
                // Each run builds a new observer, so repeated runs hand over separate objects.
                events.l().k(new ScreenLifecycleObserver(3));
                return Unit.INSTANCE;
            case 1:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                events.l().k(new ProfileLifecycleObserver());
                return Unit.INSTANCE;
            default:
                suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
                ResultKt.throwOnFailure(result);
                events.l().k(new ScreenLifecycleObserver(26));
                return Unit.INSTANCE;
        }
    }
}
