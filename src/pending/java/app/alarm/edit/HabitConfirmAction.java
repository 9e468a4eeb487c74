/*
 * Callback for a HabitEditConfirmDialog chosen by mode, returning Unit in both cases. Mode 0
 * fetches the dialog's RoutineEditViewModel from editViewModel and passes runDelayed a
 * SwitchLambda bound to the dialog with code 23. Any other mode calls the dialog's e0 directly.
 */
package app.alarm.edit;

import app.routine.edit.RoutineEditViewModel;

import callbacks.SwitchLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.HabitEditConfirmDialog;

public final class HabitConfirmAction implements Function0 {
    public final int mode;
    public final HabitEditConfirmDialog dialog;

    public HabitConfirmAction(HabitEditConfirmDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        HabitEditConfirmDialog dialog = this.dialog;
        switch (mode) {
            // The cast below throws ClassCastException if editViewModel yields anything other than
            // a RoutineEditViewModel.
            case 0:
                int stability = HabitEditConfirmDialog.stability;
                ((RoutineEditViewModel)dialog.editViewModel.getValue()).runDelayed(new SwitchLambda(dialog, 23));
                return Unit.INSTANCE;

            default:
                int stability2 = HabitEditConfirmDialog.stability;
                dialog.e0();
                return Unit.INSTANCE;
        }
    }
}
