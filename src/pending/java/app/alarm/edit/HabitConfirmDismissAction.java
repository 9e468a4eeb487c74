/*
 * Zero-argument callback on a HabitEditConfirmDialog: mode 0 returns dialog.e() and any other mode
 * returns dialog.f(), passed back unchanged to the caller.
 */
package app.alarm.edit;

import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.HabitEditConfirmDialog;

public final class HabitConfirmDismissAction implements Function0 {
    public final int mode;
    public final HabitEditConfirmDialog dialog;

    public HabitConfirmDismissAction(HabitEditConfirmDialog dialog, int mode) {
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
