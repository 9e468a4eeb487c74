/*
 * Coroutine body that writes a LocalDate into a HabitScheduleViewModel's date flows. Kind 0 sets
 * only the end date and does no check against the start date. Any other kind sets the start date
 * and then clears an end date that now falls before it, so after that kind the end date is either
 * null or not before the start. create copies the owner, date and kind onto a new instance bound
 * to the given continuation, and invoke runs that copy's invokeSuspend.
 */
package app.alarm.edit;

import java.time.LocalDate;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import logging.Logger;

import trace.HabitLog;

public final class DateUpdater extends pb.i_2 implements Function2 {
    public final int kind;
    public final HabitScheduleViewModel owner;
    public final LocalDate date;

    public DateUpdater(HabitScheduleViewModel habitScheduleViewModel, LocalDate localDate, nb.c_2 continuation, int i) {
        super(2, continuation);
        this.kind = i;
        this.owner = habitScheduleViewModel;
        this.date = localDate;
    }

    @Override
    public final nb.c_2 create(Object obj, nb.c_2 continuation) {
        switch (this.kind) {
            case 0:
                LocalDate localDate = this.date;
                return new DateUpdater(this.owner, localDate, continuation, 0);
            default:
                LocalDate localDate2 = this.date;
                return new DateUpdater(this.owner, localDate2, continuation, 1);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both kinds follow the same path; the switch only mirrors the one in invokeSuspend.
        switch (this.kind) {
            case 0:
                return ((DateUpdater) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
            default:
                return ((DateUpdater) create((Ib.D_2) obj, (nb.c_2) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.kind) {
            case 0:
                ob.a_2 coroutineSingletons = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                // Kind 0 returns here directly, while the other branch falls through to the shared
                // return.
                this.owner.endDateFlow.i(this.date);
                return Unit.INSTANCE;
            default:
                ob.a_2 coroutineSingletons2 = ob.a_2.COROUTINE_SUSPENDED;
                m6.g_2.V(obj);
                HabitScheduleViewModel habitScheduleViewModel = this.owner;
                // The start date is written before the end date is read, so the comparison below
                // uses the new start.
                habitScheduleViewModel.dateFlow.i(this.date);
                Lb.h0_2 endDateFlow = habitScheduleViewModel.endDateFlow;
                // A null end date is left alone, and isBefore is strict. An end on day 10 with a
                // new start on day 10 is kept, while an end on day 5 is cleared.
                LocalDate localDate = (LocalDate) endDateFlow.getValue();
                // an end date before the new start date is cleared
                if (localDate != null && localDate.isBefore(this.date)) endDateFlow.i(null);

                if (Logger.enabled) {
                    Logger logger = HabitLog.LOGGER;
                    Object endDate = endDateFlow.getValue();
                    Objects.toString(this.date);
                    Objects.toString(endDate);
                    logger.getClass();
                }
        }
        return Unit.INSTANCE;
    }
}
