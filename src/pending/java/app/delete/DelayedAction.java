/*
 * Wraps another Function0 and runs it once on each invoke, then returns Unit. flags selects a
 * branch, but both branches take the same steps, so any value behaves like 0.
 */
package app.delete;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DelayedAction implements Function0 {
    public final int flags;
    public final Function0 action;

    public DelayedAction(int i, Function0 action) {
        this.flags = i;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (flags) {
            case 0:
                {
                    int zero = DrinkDeleteFragment.ZERO;
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    int zero = DrinkDeleteFragment.ZERO;
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
