/*
 * Reacts to a Boolean result for a TimerSettingsFragment, with kind choosing the reaction.
 * ToggleActionLambda builds kinds 0 and 3, and ToggleFlagLambda builds kinds 2 and 1, each passed
 * to requestNotificationPermission. The argument must be a non-null Boolean, or the unboxing cast
 * throws.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackLambda implements Function1 {
    public final int kind;
    public final TimerSettingsFragment fragment;

    public BooleanCallbackLambda(TimerSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        boolean value = ((Boolean) arg).booleanValue();
        switch (kind) {
            // Kinds 0 and 3 act only on false, calling applyOption(false, x) with x false for kind
            // 0 and true for kind 3; a true value changes nothing.
            case 0: {
                TimerSettingsFragment fragment = this.fragment;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                if (!value) {
                    fragment.getViewModel().applyOption(false, false);
                }
                return Unit.INSTANCE;
            }
            // Kinds 1 and 2 follow the same pattern through applyFlag, with kind 1 passing true
            // and kind 2 passing false as the second argument.
            case 1: {
                TimerSettingsFragment fragment = this.fragment;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                if (!value) {
                    fragment.getViewModel().applyFlag(false, true);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                TimerSettingsFragment fragment = this.fragment;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                if (!value) {
                    fragment.getViewModel().applyFlag(false, false);
                }
                return Unit.INSTANCE;
            }
            case 3: {
                TimerSettingsFragment fragment = this.fragment;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                if (!value) {
                    fragment.getViewModel().applyOption(false, true);
                }
                return Unit.INSTANCE;
            }
            // Any other kind reacts only to true, by calling fragment.e0.
            default: {
                TimerSettingsFragment fragment = this.fragment;
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                if (value) {
                    fragment.e0();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
