/*
 * Coroutine body that replaces the repeat rule inside a HabitScheduleViewModel's unitFlow with a
 * rule built from the given tag list. It then asks the view model for nextOccurrence of its
 * selected date and passes any non-null result to applyDate. create rebuilds the instance with the
 * same list and owner for a new continuation, and invoke runs that copy.
 */
package app.alarm.edit;

import java.time.LocalDate;
import java.util.List;
import java.util.Objects;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;

import logging.Logger;

import alarm.schedule.repeat.RepeatConfig;

import trace.HabitLog;

public final class TagUpdater extends pb.i_2 implements Function2 {
    public final HabitScheduleViewModel owner;
    public final List tags;

    public TagUpdater(List list, HabitScheduleViewModel habitScheduleViewModel, nb.c_2 continuation) {
        super(2, continuation);

        this.tags = list;
        this.owner = habitScheduleViewModel;
    }

    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        return new TagUpdater(this.tags, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TagUpdater) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
        m6.g_2.V(obj);
        List list = this.tags;
        // The rule string comes from the list passed through CollectionsKt.d0 and then
        // CollectionsKt.Q, with "," as the separator argument.
        RepeatConfig.RepeatRule newRepeatRule = new RepeatConfig.RepeatRule(CollectionsKt.Q(CollectionsKt.d0(list), ",", null, null, null, 62));
        HabitScheduleViewModel habitScheduleViewModel = this.owner;
        Lb.h0_2 unitFlow = habitScheduleViewModel.unitFlow;
        // Mask 3 marks the first two parameters as defaulted, so they keep the current config's
        // values and only the rule is replaced.
        RepeatConfig copy$default = RepeatConfig.copy$default((RepeatConfig) unitFlow.getValue(), 0, 0, newRepeatRule, 3);
        unitFlow.getClass();
        unitFlow.j(null, copy$default);
        // This runs after the new config has been stored in unitFlow. When the result is null, the
        // selected date is left unchanged.
        LocalDate nextOccurrence = habitScheduleViewModel.nextOccurrence(habitScheduleViewModel.selectedDate);
        if (nextOccurrence != null) habitScheduleViewModel.applyDate(nextOccurrence);

        if (Logger.enabled) {
            Logger logger = HabitLog.LOGGER;
            Objects.toString(list);
            Objects.toString(nextOccurrence);
            logger.getClass();
        }
        return Unit.INSTANCE;
    }
}
