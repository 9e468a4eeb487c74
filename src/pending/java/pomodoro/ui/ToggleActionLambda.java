/*
 * Handles a settings switch for a TimerSettingsFragment. It passes the negation of the captured
 * flag state to applyOption, then reads the flag again. If the flag is false, it requests
 * notification permission with a BooleanCallbackLambda that calls applyOption(false, ...) on a
 * false result. The incoming value must be a non-null Boolean, or the cast throws.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleActionLambda implements Function1 {
    public final int kind;
    public final TimerSettingsFragment fragment;
    public final app.core2.Z_2 flag;

    public ToggleActionLambda(TimerSettingsFragment fragment,
                              app.core2.Z_2 flag, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean value = ((Boolean) arg).booleanValue();
        int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
        switch (kind) {
            // Kind 0 passes false as applyOption's second argument and pairs with callback kind 0;
            // any other kind passes true and pairs with callback kind 3, which makes the same
            // applyOption call.
            case 0: {
                TimerSettingsFragment fragment = this.fragment;
                app.core2.Z_2 flag = this.flag;
                fragment.getViewModel().applyOption(!(Boolean) flag.getValue(), false);
                if (!(Boolean) flag.getValue()) {
                    fragment.requestNotificationPermission(new BooleanCallbackLambda(fragment, 0));
                }
                return Unit.INSTANCE;
            }
            default: {
                TimerSettingsFragment fragment = this.fragment;
                app.core2.Z_2 flag = this.flag;
                fragment.getViewModel().applyOption(!(Boolean) flag.getValue(), true);
                if (!(Boolean) flag.getValue()) {
                    fragment.requestNotificationPermission(new BooleanCallbackLambda(fragment, 3));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
