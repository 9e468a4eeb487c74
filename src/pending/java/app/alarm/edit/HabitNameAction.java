/*
 * Dialog actions for a UnitPickerViewModel. Mode 0 only hides the dialog by setting
 * dialogShownState to false. Any other mode builds a GoalCountUnit from the current search text,
 * stores it in unitState, passes the same object to toggleUnit, then hides the dialog.
 */
package app.alarm.edit;

import app.guide.PreferenceKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HabitNameAction implements Function0 {
    public final int mode;
    public final UnitPickerViewModel viewModel;

    public HabitNameAction(UnitPickerViewModel viewModel, int mode) {
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        UnitPickerViewModel viewModel = this.viewModel;
        switch (mode) {
            case 0:
                PreferenceKeys companion = EditGoalUnitDialog.companion;
                viewModel.dialogShownState.updateState(null, Boolean.FALSE);
                return Unit.INSTANCE;

            default:
                PreferenceKeys companion2 = EditGoalUnitDialog.companion;
                GoalUnitKind kind = GoalUnitKind.Default;
                // Uses whatever text is in the search field at the moment of the call, including
                // an empty string.
                String text = (String)viewModel.searchTextState.getValue();
                GoalCountUnit unit = new GoalCountUnit(text, 2);
                viewModel.unitState.updateState(null, unit);
                viewModel.toggleUnit(unit);
                // Hiding comes last, so the dialog closes only after both the unit update and
                // toggleUnit have run.
                viewModel.dialogShownState.updateState(null, Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
