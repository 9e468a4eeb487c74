/*
 * Runs a stored action depending on a flag and always returns Unit. Mode 0 runs it only when
 * condition is false, and any other mode only when condition is true.
 */
package app.drink.statistics;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class VisibilityLambda implements Function0 {
    public final int mode;
    public final boolean condition;
    public final Function0 action;

    public VisibilityLambda(boolean condition, Function0 function0, int mode) {
        this.mode = mode;
        this.condition = condition;
        this.action = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit;
        switch (this.mode) {
            case 0:
                // Example: with condition true, mode 0 skips the action, while mode 1 with the
                // same flag runs it.
                if (this.condition) {
                    unit = Unit.INSTANCE;
                } else {
                    this.action.invoke();
                    unit = Unit.INSTANCE;
                }
                return unit;
            default:
                if (this.condition) {
                    this.action.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
