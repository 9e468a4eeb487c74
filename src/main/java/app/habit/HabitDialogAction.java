/*
 * Function0 lambda whose result depends on kind: kind 0 and kind 1 return a new
 * HabitDetailViewModelFactory for the captured HabitItemData, with second argument 2 and 1
 * respectively, and every other kind opens a dialog and returns Unit. A pending habit opens
 * HabitAddDialog and any other habit opens HabitEditDialog, each given the habit id and day in a
 * bundle.
 */
package app.habit;

import app.dialog.BaseDialogFragment;
import app.compat.Bundles;
import app.habit.detail.HabitDetailFragment;
import app.habit.detail.HabitDetailViewModelFactory;

import habit.model.HabitItemData;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.schedule.add.HabitAddDialog;
import life.enerjoy.alarm.schedule.db.RoomHabit;
import life.enerjoy.alarm.schedule.edit.HabitEditDialog;

public final class HabitDialogAction implements Function0 {
    public final int kind;
    public final HabitItemData habitState;

    public HabitDialogAction(HabitItemData arg1, int arg2) {
        super();
        this.kind = arg2;
        this.habitState = arg1;
    }

    @Override
    public final Object invoke() {
        int v0_1;
        HabitItemData v3;
        // kind is set once in the constructor, so a given instance always takes the same branch.
        switch(this.kind) {
            case 0: {
                GoalTimerFragment.Companion v1_1 = GoalTimerFragment.Companion;
                return new HabitDetailViewModelFactory(this.habitState, 2);
            }
            case 1: {
                int v1_1 = HabitDetailFragment.$stable;
                v3 = this.habitState;
                v0_1 = 1;
                return new HabitDetailViewModelFactory(v3, v0_1);
            }
            default: {
                int v1_1 = HabitDetailFragment.$stable;
                v3 = this.habitState;
                // Pending flag, day and RoomHabit are read once here and shared by both dialog
                // branches.
                boolean v0_4 = v3.isPending();
                int v1_2 = v3.getDayInt();
                RoomHabit v3_1 = v3.getHabit();
                if(v0_4) {
                    HabitAddDialog v0_2 = new HabitAddDialog();
                    Pair[] v3_2 = new Pair[3];
                    // The add dialog receives the keys habitId, day and entrance, while the edit
                    // dialog below receives habit_id and enterDay.
                    v3_2[0] = new Pair<String, Long>("habitId", v3_1.getHabitID());
                    v3_2[1] = new Pair<String, Integer>("day", v1_2);
                    v3_2[2] = new Pair<String, String>("entrance", "Copy");
                    BaseDialogFragment.show(v0_2, Bundles.bundleOf(v3_2), 6);
                }
                else {
                    HabitEditDialog v0_3 = new HabitEditDialog();
                    Pair[] v3_3 = new Pair[2];
                    v3_3[0] = new Pair<String, Long>("habit_id", v3_1.getHabitID());
                    v3_3[1] = new Pair<String, Integer>("enterDay", v1_2);
                    BaseDialogFragment.show(v0_3, Bundles.bundleOf(v3_3), 6);
                }

                return Unit.INSTANCE;
            }
        }
    }
}
