/*
 * Zero-argument callback on an EnterGoalNumberFragment: mode 0 returns the fragment's e() result
 * and any other mode returns its f() result, unchanged.
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

public final class GoalDialogCloseAction implements Function0 {
    public final int mode;
    public final EnterGoalNumberFragment dialog;

    public GoalDialogCloseAction(EnterGoalNumberFragment dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                return dialog.e();

            default:
                return dialog.f();
        }
    }
}
