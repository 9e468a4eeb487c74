/*
 * Adapts two edit screens to the Function2 shape of (composer, Integer). Id 0 calls
 * EditScreens.EditScreen and any other id calls EditScreens.EditTimeScreen, both with the same
 * stored modifier, view models, callbacks and flag.
 */
package alarm.schedule.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.alarm.edit.HabitEditViewModel;
import app.routine.edit.RoutineEditViewModel;

public final class DelegatingLambda implements Function2 {
    public final int id;
    public final A0.r_2 modifier;
    public final RoutineEditViewModel viewModel;
    public final HabitEditViewModel habit;
    public final Function0 onClose;
    public final boolean flag;
    public final Function0 onFinish;

    /**
     * The id comes from the last parameter, not from i.
     */
    public DelegatingLambda(A0.r_2 modifier, RoutineEditViewModel routineEditViewModel, HabitEditViewModel habitEditViewModel, Function0 function0, boolean z, Function0 function02, int i, int i2) {
        this.id = i2;
        this.modifier = modifier;
        this.viewModel = routineEditViewModel;
        this.habit = habitEditViewModel;
        this.onClose = function0;
        this.flag = z;
        this.onFinish = function02;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.id;
        n0.s_2 composer = (n0.s_2) obj;
        switch (i) {
            case 0:
                ((Integer) obj2).intValue();
                int changedFlags = n0.c_2.F(1);
                EditScreens.EditScreen(this.modifier, this.viewModel, this.habit, this.onClose, this.flag, this.onFinish, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).intValue();
                int changedFlags2 = n0.c_2.F(1);
                EditScreens.EditTimeScreen(this.modifier, this.viewModel, this.habit, this.onClose, this.flag, this.onFinish, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
