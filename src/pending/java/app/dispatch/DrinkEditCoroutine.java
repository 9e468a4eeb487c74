/*
 * Suspend lambda that reads the current amount from a MutableState, wraps it in a WeightValue with
 * a fixed unit and passes it to a callback. Kind 0 sends the amount unchanged and any other kind
 * scales it by ten. invoke builds a fresh instance through create and runs invokeSuspend on it,
 * which finishes in one pass with no suspension point.
 */
package app.dispatch;

import app.continuation.Continuation2;
import app.coroutines.CoroutineScope;
import app.core2.MutableState;
import app.drink.WeightUnit;
import app.drink.WeightValue;
import app.suspension.SuspendLambda;
import coroutine.CoroutineSingletons;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.util4.AppHelpers;

public final class DrinkEditCoroutine extends SuspendLambda implements Function2 {
    public final MutableState amountState;
    public final Function1 callback;
    public final WeightUnit unit;
    public final int kind;

    public DrinkEditCoroutine(Function1 function1, MutableState mutableState, WeightUnit weightUnit, Continuation2 continuation2, int kind) {
        // Arity 2 matches the Function2 shape of invoke, which takes a scope and a continuation.
        super(2, continuation2);
        this.kind = kind;
        this.callback = function1;
        this.amountState = mutableState;
        this.unit = weightUnit;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        switch (this.kind) {
            case 0:
                return new DrinkEditCoroutine(this.callback, this.amountState, this.unit, continuation, 0);
            default:
                return new DrinkEditCoroutine(this.callback, this.amountState, this.unit, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation2 continuation = (Continuation2) obj2;
        switch (this.kind) {
            case 0:
                DrinkEditCoroutine coroutine0 = (DrinkEditCoroutine) create(coroutineScope, continuation);
                return coroutine0.invokeSuspend(Unit.INSTANCE);
            default:
                DrinkEditCoroutine coroutine1 = (DrinkEditCoroutine) create(coroutineScope, continuation);
                return coroutine1.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                CoroutineSingletons suspended0 = CoroutineSingletons.COROUTINE_SUSPENDED;
                // The incoming result goes through AppHelpers.throwOnFailure before the state is
                // read, and the state value must be a Number or the cast throws.
                AppHelpers.throwOnFailure(obj);
                this.callback.invoke(new WeightValue(((Number) this.amountState.getValue()).intValue(), this.unit));
                return Unit.INSTANCE;
            default:
                CoroutineSingletons suspended1 = CoroutineSingletons.COROUTINE_SUSPENDED;
                AppHelpers.throwOnFailure(obj);
                // A stored amount of 7 sends WeightValue(70, unit); amounts above 214748364
                // overflow int when multiplied by ten.
                this.callback.invoke(new WeightValue(((Number) this.amountState.getValue()).intValue() * 10, this.unit));
                return Unit.INSTANCE;
        }
    }
}
