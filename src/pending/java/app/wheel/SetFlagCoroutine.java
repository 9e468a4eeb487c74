/*
 * Suspend lambda that sets a shared boolean state to TRUE when it was built with shouldSetFlag,
 * and otherwise leaves the state alone. create copies the captured state and switch into a fresh
 * instance bound to the caller's continuation, invoke runs that copy at once, and invokeSuspend
 * does the work without suspending. The two kinds differ only in which fragment's $stable they
 * read, so they behave the same.
 */
package app.wheel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.animation4.DiscoverVideoFragment;
import app.core2.MutableState2;
import app.coroutines.CoroutineScope;
import app.util4.AppHelpers;
import coroutine.CoroutineSingletons;
import coroutines.Continuation2;
import coroutines.jvm.SuspendLambda;

public final class SetFlagCoroutine extends SuspendLambda implements Function2 {
    public final int kind;
    public final MutableState2 flag;
    public final boolean shouldSetFlag;

    public SetFlagCoroutine(boolean shouldSetFlag, MutableState2 flag, Continuation2 completion, int kind) {
        super(2, completion);
        this.kind = kind;
        this.shouldSetFlag = shouldSetFlag;
        this.flag = flag;
    }

    @Override // coroutines.jvm.SuspendLambda
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (kind) {
            case 0: {
                MutableState2 mutableState = this.flag;
                boolean z = this.shouldSetFlag;
                return new SetFlagCoroutine(z, mutableState, continuation, 0);
            }
            default: {
                MutableState2 mutableState = this.flag;
                boolean z = this.shouldSetFlag;
                return new SetFlagCoroutine(z, mutableState, continuation, 1);
            }
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A new instance is created on each call and resumed with Unit, so this instance is never
        // used to run the body itself.
        int kind = this.kind;
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (kind) {
            case 0: {
                SetFlagCoroutine setFlagCoroutine = (SetFlagCoroutine) create(coroutineScope, continuation);
                Unit unit = Unit.INSTANCE;
                return setFlagCoroutine.invokeSuspend(unit);
            }
            default: {
                SetFlagCoroutine setFlagCoroutine2 = (SetFlagCoroutine) create(coroutineScope, continuation);
                Unit unit2 = Unit.INSTANCE;
                return setFlagCoroutine2.invokeSuspend(unit2);
            }
        }
    }

    @Override // coroutines.jvm.SuspendLambda
    public final Object invokeSuspend(Object obj) {
        int kind = this.kind;
        MutableState2 mutableState = this.flag;
        boolean z = this.shouldSetFlag;
        switch (kind) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // This body only ever writes TRUE. When shouldSetFlag is false, a flag that was
                // FALSE stays FALSE here.
                if (z) {
                    int stable = WheelFragment.$stable;
                    mutableState.setValue(Boolean.TRUE);
                    break;
                }
                break;
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                if (z) {
                    int stable = DiscoverVideoFragment.$stable;
                    mutableState.setValue(Boolean.TRUE);
                    break;
                }
                break;
            }
        }
        Unit unit = Unit.INSTANCE;
        // Unit is returned directly, so callers never receive COROUTINE_SUSPENDED from this body.
        return unit;
    }
}
