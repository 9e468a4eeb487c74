/*
 * Coroutine body that stores the int field hour in the RepeatConfig held by a
 * HabitScheduleViewModel's unitFlow. The rest of that config keeps its current values. create
 * rebuilds the instance with the same owner and hour for a new continuation, and invoke runs that
 * copy's invokeSuspend.
 */
package app.alarm.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import alarm.schedule.repeat.RepeatConfig;

public final class TimeUpdater extends pb.i_2 implements Function2 {
    public final int hour;
    public final HabitScheduleViewModel owner;

    public TimeUpdater(HabitScheduleViewModel habitScheduleViewModel, int i, nb.c_2 continuation) {
        super(2, continuation);
        this.owner = habitScheduleViewModel;
        this.hour = i;
    }

    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        return new TimeUpdater(this.owner,this.hour,continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimeUpdater) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        Lb.h0_2 unitFlow = this.owner.unitFlow;
        RepeatConfig repeatConfig = (RepeatConfig) unitFlow.getValue();
        // Mask 5 sets bits 0 and 2, so the first and third parameters keep the current config's
        // values and only the second takes hour.
        unitFlow.j(null, RepeatConfig.copy$default(repeatConfig, 0, this.hour, null, 5));
        return Unit.INSTANCE;
    }
}
