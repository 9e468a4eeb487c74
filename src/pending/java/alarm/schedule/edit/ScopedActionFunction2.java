/*
 * Defers EditScreens.FrequencySection or EditScreens.ReminderSection until a Composer calls it,
 * handing both the same modifier and view models.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.alarm.edit.HabitScheduleViewModel;
import app.core2.Composer;
import app.core2.Updater;
import app.routine.edit.RoutineEditViewModel;
import A0.Modifier2;

public final class ScopedActionFunction2
implements Function2 {
    public final int id;
    public final Modifier2 switchOn;
    public final RoutineEditViewModel vm;
    public final HabitScheduleViewModel vm1;

    /**
     * The overload is chosen by argument order: RoutineEditViewModel before HabitScheduleViewModel
     * fixes id 1, which selects FrequencySection.
     */
    public ScopedActionFunction2(Modifier2 modifier, RoutineEditViewModel viewModel, HabitScheduleViewModel habitScheduleViewModel, int n) {
        this.id = 1;
        this.switchOn = modifier;
        this.vm = viewModel;
        this.vm1 = habitScheduleViewModel;
    }

    /**
     * HabitScheduleViewModel first fixes id 0, which falls out of the switch to ReminderSection.
     */
    public ScopedActionFunction2(Modifier2 modifier, HabitScheduleViewModel habitScheduleViewModel, RoutineEditViewModel viewModel, int n) {
        this.id = 0;
        this.switchOn = modifier;
        this.vm1 = habitScheduleViewModel;
        this.vm = viewModel;
    }

    public final Object invoke(Object object, Object object2) {
        int id = this.id;
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Both calls pass vm before the composer and vm1 after it, so the sections see the same
        // order whichever constructor ran.
        switch (id) {
            default: {
                EditScreens.FrequencySection(Updater.changedFlags(1), this.switchOn, this.vm, composer, this.vm1);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        EditScreens.ReminderSection(Updater.changedFlags(1), this.switchOn, this.vm, composer, this.vm1);
        return Unit.INSTANCE;
    }
}
