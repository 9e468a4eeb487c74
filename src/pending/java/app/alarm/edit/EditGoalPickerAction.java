/*
 * Opens a picker through Appearance.showPicker for an EditGoalDialog, with the mode choosing
 * between two setups. Both paths pass the captured selected value and a 0/1 flag for whether
 * currentValue is positive. They also pass the goal colour read from the dialog's shared view
 * model, and attach a ShowContextToast and a GoalDialogCallback bound to the same dialog. The two
 * setups differ only in the first numeric argument, the value after selected (99 versus 59), and
 * the mode numbers given to the two callbacks.
 */
package app.alarm.edit;

import app.prefs.Appearance;

import goal.GoalColor;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.edit.EditGoalDialog;

public final class EditGoalPickerAction implements Function0 {
    public final int mode;
    public final int selected;
    public final int currentValue;
    public final EditGoalDialog dialog;

    public EditGoalPickerAction(int selected, int currentValue, EditGoalDialog dialog, int mode) {
        this.mode = mode;
        this.selected = selected;
        this.currentValue = currentValue;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        EditGoalDialog dialog = this.dialog;
        int currentValue = this.currentValue;
        switch (mode) {
            case 0:
                int stability = EditGoalDialog.stability;
                Appearance appearance = EnterGoalNumberFragment.companion;
                // Any value above zero gives 1, zero or negative gives 0; for example 5 gives 1
                // and 0 gives 0.
                int hasCurrent = currentValue > 0 ? 1 : 0;
                // Read when invoke runs, not when the action is built, so a colour change made in
                // between is picked up.
                GoalColor value = (GoalColor) dialog.getSharedViewModel().goalColorState.getValue();
                Appearance.showPicker(
                        appearance,
                        (int)2131952841,
                        this.selected,
                        99,
                        hasCurrent,
                        value,
                        null,
                        false,

                        new ShowContextToast(dialog, 0),
                        new GoalDialogCallback(dialog, 2),
                        704
                );
                return Unit.INSTANCE;

            default:
                // Every mode other than 0 lands here, and the callbacks get modes 1 and 0 instead
                // of 0 and 2.
                int stability2 = EditGoalDialog.stability;
                Appearance appearance2 = EnterGoalNumberFragment.companion;
                int hasCurrent2 = currentValue > 0 ? 1 : 0;
                GoalColor value2 = (GoalColor) dialog.getSharedViewModel().goalColorState.getValue();
                Appearance.showPicker(
                        appearance2,
                        (int)2131952842,
                        this.selected,
                        59,
                        hasCurrent2,
                        value2,
                        null,
                        false,

                        new ShowContextToast(dialog, 1),
                        new GoalDialogCallback(dialog, 0),
                        704
                );
                return Unit.INSTANCE;
        }
    }
}
