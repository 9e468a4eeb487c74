/*
 * Runs a confirm step in an edit flow. When asked to check and the view model reports a difference
 * from the habit, it calls onChanged; otherwise it saves and then calls onDone. Id 0 compares and
 * stores the reminder, and any other id compares the time and saves through
 * EditScreens.saveReminderAndTime.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.alarm.edit.HabitEditViewModel;
import app.routine.edit.RoutineEditViewModel;

public final class ConditionalAction implements Function0 {
    public final int id;
    public final boolean checkChanges;
    public final RoutineEditViewModel viewModel;
    public final HabitEditViewModel habit;
    public final Function0 onChanged;
    public final Function0 onDone;

    public ConditionalAction(boolean z, RoutineEditViewModel routineEditViewModel, HabitEditViewModel habitEditViewModel, Function0 function0, Function0 function02, int i) {
        this.id = i;
        this.checkChanges = z;
        this.viewModel = routineEditViewModel;
        this.habit = habitEditViewModel;
        this.onChanged = function0;
        this.onDone = function02;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.id) {
            case 0:
                boolean z = this.checkChanges;
                RoutineEditViewModel routineEditViewModel = this.viewModel;
                HabitEditViewModel habitEditViewModel = this.habit;
                // With checkChanges false the comparison is skipped and the save path always runs.
                // With true, an unchanged reminder also saves, so only a real difference reaches
                // onChanged.
                if (z && !routineEditViewModel.isReminderUnchanged(habitEditViewModel)) {
                    this.onChanged.invoke();
                } else {
                    // The reminder is stored before onDone runs, so onDone sees the updated view
                    // model.
                    routineEditViewModel.setReminder(habitEditViewModel);
                    this.onDone.invoke();
                }
                return Unit.INSTANCE;
            default:
                boolean z2 = this.checkChanges;
                RoutineEditViewModel routineEditViewModel2 = this.viewModel;
                HabitEditViewModel habitEditViewModel2 = this.habit;
                if (z2 && !routineEditViewModel2.isTimeUnchanged(habitEditViewModel2)) {
                    this.onChanged.invoke();
                } else {
                    EditScreens.saveReminderAndTime(routineEditViewModel2, habitEditViewModel2, this.onDone);
                }
                return Unit.INSTANCE;
        }
    }
}
