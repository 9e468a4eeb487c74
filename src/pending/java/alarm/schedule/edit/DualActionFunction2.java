/*
 * Defers EditRepeatScreen or EditFrequencyScreen until a Composer invokes it, forwarding a
 * modifier, both view models, two actions and a flag unchanged.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.alarm.edit.HabitScheduleViewModel;
import app.core2.Composer;
import app.core2.Updater;
import app.routine.edit.RoutineEditViewModel;
import A0.Modifier2;

public final class DualActionFunction2
implements Function2 {
    public final int id;
    public final Modifier2 switchOn;
    public final boolean state;
    public final Function0 firstAction;
    public final Function0 secondAction;
    /**
     * vm holds the HabitScheduleViewModel and vm1 the RoutineEditViewModel; both screens take vm1
     * first, matching the constructor's order.
     */
    public final HabitScheduleViewModel vm;
    public final RoutineEditViewModel vm1;

    public DualActionFunction2(Modifier2 modifier, RoutineEditViewModel viewModel, HabitScheduleViewModel habitScheduleViewModel, Function0 function0, boolean bl, Function0 function02, int f, int n) {
        this.id = n;
        this.switchOn = modifier;
        this.vm1 = viewModel;
        this.vm = habitScheduleViewModel;
        this.firstAction = function0;
        this.state = bl;
        this.secondAction = function02;
    }

    public final Object invoke(Object object, Object object2) {
        // Id 0 falls out of the switch to EditRepeatScreen; every other value, such as 1, selects
        // EditFrequencyScreen.
        switch (this.id) {
            default: {
                Composer composer = (Composer)object;
                ((Number)object2).intValue();
                int flags = Updater.changedFlags(1);
                // Both screens receive the same arguments in the same order, so changing the id
                // changes only which screen is emitted.
                EditScreens.EditFrequencyScreen(this.switchOn, this.vm1, this.vm, this.firstAction, this.state, this.secondAction, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        int flags = Updater.changedFlags(1);
        EditScreens.EditRepeatScreen(this.switchOn, this.vm1, this.vm, this.firstAction, this.state, this.secondAction, composer, flags);
        return Unit.INSTANCE;
    }
}
