/*
 * Four-argument coroutine step that DateStateProvider uses to combine the unit, date and end-date
 * flows into a Boolean. c builds a fresh instance for the given continuation and runs it.
 * invokeSuspend then yields true when the owner has no RoutineEditViewModel, and otherwise the
 * result of that view model's isScheduleUnchanged for the owner.
 */
package app.alarm.edit;

import kotlin.Unit;

import java.time.LocalDate;

import alarm.schedule.repeat.RepeatConfig;

import app.routine.edit.RoutineEditViewModel;

public final class ScheduleValidator extends pb.i_2 implements xb.d_2 {
    public final HabitScheduleViewModel owner;

    public ScheduleValidator(HabitScheduleViewModel habitScheduleViewModel, nb.c_2 continuation) {
        super(4, continuation);
        this.owner = habitScheduleViewModel;
    }

    @Override
    public final Object c(Object obj, Object obj2, Object obj3, Object obj4) {
        RepeatConfig repeatConfig = (RepeatConfig) obj;
        LocalDate localDate = (LocalDate) obj2;
        LocalDate localDate2 = (LocalDate) obj3;
        // The new instance carries only the owner and the continuation, so the result is read
        // through the owner rather than from the three cast values.
        return new ScheduleValidator(this.owner, (nb.c_2) obj4).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        HabitScheduleViewModel habitScheduleViewModel = this.owner;
        RoutineEditViewModel routineEditViewModel = habitScheduleViewModel.viewModel;
        // Example: with viewModel null the result is true, without calling isScheduleUnchanged.
        return routineEditViewModel == null || (routineEditViewModel != null && routineEditViewModel.isScheduleUnchanged(habitScheduleViewModel));
    }
}
