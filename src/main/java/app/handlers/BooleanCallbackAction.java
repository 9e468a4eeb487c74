/*
 * Wraps a one-argument callback and a fixed boolean as a no-argument Kotlin function. When
 * invoked, it passes the boolean, boxed, to the callback and returns Unit.
 */
package app.handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAction implements Function0 {

    public final int variant;
    public final Function1 callback;
    public final boolean value;

    public BooleanCallbackAction(Function1 callback, boolean value, int variant) {
        this.variant = variant;
        this.callback = callback;
        this.value = value;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only variant 0 passes the value as stored; any other variant takes the default branch,
        // so value true with variant 1 calls the callback with false.
        switch (this.variant) {
            case 0:
                this.callback.invoke(Boolean.valueOf(this.value));
                return Unit.INSTANCE;
            default:
                // passes the negated value
                this.callback.invoke(Boolean.valueOf(!this.value));
                return Unit.INSTANCE;
        }
    }
}
