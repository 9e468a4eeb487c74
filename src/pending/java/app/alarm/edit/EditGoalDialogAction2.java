/*
 * Zero-argument callback bound to an EditGoalDialog: mode 0 returns dialog.e() and any other mode
 * returns dialog.f(), handing that result back unchanged.
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditGoalDialog;

public final class EditGoalDialogAction2 implements Function0 {
    public final int mode;
    public final EditGoalDialog dialog;

    public EditGoalDialogAction2(EditGoalDialog dialog, int mode) {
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
