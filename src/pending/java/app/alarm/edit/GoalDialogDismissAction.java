/*
 * Zero-argument callback that calls e0 on the captured EnterGoalNumberFragment and returns Unit.
 * All three switch branches do the same thing, so the mode passed to the constructor does not
 * change the outcome.
 */
package app.alarm.edit;

import app.prefs.Appearance;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoalDialogDismissAction implements Function0 {
    public final int mode;
    public final EnterGoalNumberFragment fragment;

    public GoalDialogDismissAction(EnterGoalNumberFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        EnterGoalNumberFragment fragment = this.fragment;
        // Modes 0, 1 and every other value reach e0 identically. A mode that should behave
        // differently needs its own branch here.
        switch (mode) {
            case 0:
                Appearance companion = EnterGoalNumberFragment.companion;
                fragment.e0();
                return Unit.INSTANCE;

            case 1:
                Appearance companion2 = EnterGoalNumberFragment.companion;
                fragment.e0();
                return Unit.INSTANCE;

            default:
                Appearance companion3 = EnterGoalNumberFragment.companion;
                fragment.e0();
                return Unit.INSTANCE;
        }
    }
}
