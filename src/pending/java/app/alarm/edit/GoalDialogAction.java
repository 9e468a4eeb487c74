/*
 * Kotlin two-argument callback that draws one section of an EditGoalDialog, using the stored
 * A0.r_2 value and the composer passed as the first argument. The last constructor argument sets
 * kind: 0 selects renderGoalSection and any other value selects renderTimeSection. Both paths pass
 * n0.c_2.F(1) and return Unit.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.schedule.edit.EditGoalDialog;

public final class GoalDialogAction implements Function2 {
    public final A0.r_2 state;
    public final EditGoalDialog dialog;
    public final int kind;

    public GoalDialogAction(EditGoalDialog goalDialog, A0.r_2 modifier, int i, int i2) {
        this.kind = i2;
        this.dialog = goalDialog;
        this.state = modifier;
    }
    @Override
    public final Object invoke(Object s, Object o2) {
        n0.s_2 composer = (n0.s_2) s;
        int i = EditGoalDialog.INITIAL_STATE;
        switch (this.kind) {
            case 0:
                this.dialog.renderGoalSection(this.state, composer, n0.c_2.F(1));
                return Unit.INSTANCE;
            default:
                this.dialog.renderTimeSection(this.state, composer, n0.c_2.F(1));
                return Unit.INSTANCE;
        }
    }
}
