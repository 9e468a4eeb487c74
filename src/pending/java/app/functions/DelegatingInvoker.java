/*
 * Wraps a HabitDoneAnimFragment as a no-argument function: invoke calls createPrimary when mode is
 * 0 and createSecondary for every other mode.
 */
package app.functions;

import kotlin.jvm.functions.Function0;

public final class DelegatingInvoker implements Function0 {

    public final int mode;
    public final HabitDoneAnimFragment target;

    public DelegatingInvoker(HabitDoneAnimFragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return target.createPrimary();
            default:
                return target.createSecondary();
        }
    }
}
