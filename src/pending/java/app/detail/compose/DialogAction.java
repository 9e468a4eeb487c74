/*
 * No-argument action on a WorkoutDetailDialog. Id 0 dismisses the dialog, and any other id
 * navigates to a fixed destination id through NavigationHelpers.
 */
package app.detail.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.util6.NavigationHelpers;
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog;

public final class DialogAction implements Function0 {
    public final int id;
    public final WorkoutDetailDialog dialog;

    public DialogAction(WorkoutDetailDialog workoutDetailDialog, int i) {
        this.id = i;
        this.dialog = workoutDetailDialog;
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                WorkoutDetailDialog workoutDetailDialog = this.dialog;
                int i = WorkoutDetailDialog.DEFAULT_INDEX;
                // Only dismisses the dialog; no navigation happens on this branch.
                workoutDetailDialog.dismiss();
                return Unit.INSTANCE;
            default:
                WorkoutDetailDialog workoutDetailDialog2 = this.dialog;
                int i2 = WorkoutDetailDialog.DEFAULT_INDEX;
                // The value d_2.B returns for the dialog is passed, together with the fixed
                // resource id, to NavigationHelpers.navigateToId.
                NavigationHelpers.navigateToId(com.bumptech.glide.d_2.B(workoutDetailDialog2), 2131361936);
                return Unit.INSTANCE;
        }
    }
}
