/*
 * Supplies values from a TimerSettingsFragment to callers that expect a no-argument function; kind
 * decides, on each call to invoke, which value is produced.
 */
package pomodoro.ui;

import android.os.BaseBundle;

import kotlin.jvm.functions.Function0;

/**
 * Kind 0 reads the isPomodoro argument. Kind 1 returns the fragment's view model store, and any
 * other kind its default creation extras.
 */
public final class PomodoroStateSupplier implements Function0 {
    public final int kind;
    public final TimerSettingsFragment fragment;

    public PomodoroStateSupplier(TimerSettingsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                // Missing arguments, an absent key, a stored null or a value that is not a Boolean
                // all end in Boolean.FALSE.
                Boolean fallback = Boolean.FALSE;
                BaseBundle args = fragment.getArguments();
                Boolean flag = null;
                if (args != null) {
                    try {
                        Object v = args.get("isPomodoro");
                        flag = (Boolean) v;
                    } catch (Exception e) {
                        // The exception's message is read and dropped, so a failed cast leaves
                        // flag null and the fallback is returned.
                        e.getMessage();
                    }

                }
                return flag != null ? flag : fallback;
            }
            case 1: {
                return fragment.getViewModelStore();
            }
            default: {
                return fragment.getDefaultViewModelCreationExtras();
            }
        }
    }
}
