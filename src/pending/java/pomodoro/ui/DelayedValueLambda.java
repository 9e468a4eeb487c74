/*
 * Captures an int and an n0.e0_2; on each call it passes the int to state.h and returns Unit, and
 * both kinds end in that same call.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import focus.TimerStatsFragment;

public final class DelayedValueLambda implements Function0 {
    public final int kind;
    public final int value;
    public final n0.e0_2 state;

    public DelayedValueLambda(int value, n0.e0_2 state, int kind) {
        this.kind = kind;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        n0.e0_2 state = this.state;
        int value = this.value;
        // Each branch first reads a static field into a local: TimerSettingsFragment's for kind 0
        // and TimerStatsFragment's otherwise.
        switch (kind) {
            case 0: {
                int initialIndex = TimerSettingsFragment.INITIAL_INDEX;
                state.h(value);
                return Unit.INSTANCE;
            }
            default: {
                int initialIndex = TimerStatsFragment.INDEX_DEFAULT;
                state.h(value);
                return Unit.INSTANCE;
            }
        }
    }
}
