/*
 * Handles a settings switch through applyFlag. It passes the negation of the flag state to
 * applyFlag. When a separate guard state reads false, it requests notification permission with a
 * BooleanCallbackLambda. The incoming value must be a non-null Boolean, or the cast throws.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleFlagLambda implements Function1 {
    public final int kind;
    public final TimerSettingsFragment fragment;
    public final app.core2.Z_2 flag;
    public final app.core2.Z_2 guard;

    public ToggleFlagLambda(TimerSettingsFragment fragment,
                            app.core2.Z_2 flag,
                            app.core2.Z_2 guard, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
        this.guard = guard;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean value = ((Boolean) arg).booleanValue();
        int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
        switch (kind) {
            case 0: {
                TimerSettingsFragment fragment = this.fragment;
                app.core2.Z_2 flag = this.flag;
                app.core2.Z_2 guard = this.guard;
                // Kind 0 passes false as the second argument and pairs with callback kind 2; any
                // other kind passes true and pairs with callback kind 1. Each pairing matches the
                // applyFlag call that the callback makes on a false result.
                fragment.getViewModel().applyFlag(!(Boolean) flag.getValue(), false);
                if (!(Boolean) guard.getValue()) {
                    fragment.requestNotificationPermission(new BooleanCallbackLambda(fragment, 2));
                }
                return Unit.INSTANCE;
            }
            default: {
                TimerSettingsFragment fragment = this.fragment;
                app.core2.Z_2 flag = this.flag;
                app.core2.Z_2 guard = this.guard;
                fragment.getViewModel().applyFlag(!(Boolean) flag.getValue(), true);
                if (!(Boolean) guard.getValue()) {
                    fragment.requestNotificationPermission(new BooleanCallbackLambda(fragment, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
