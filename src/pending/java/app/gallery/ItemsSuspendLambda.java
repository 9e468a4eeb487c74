/*
 * Builds a WeeklyDayTab for an offset from the statuses of the current routine tab. d takes five
 * values plus a continuation, keeps only the offset in a new instance and runs invokeSuspend at
 * once, which returns the tab without suspending.
 */
package app.gallery;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import habit.model.WeeklyDayTab;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import xb.f_2;
import kotlin.Unit;

/**
 * Rebuilds the week tab for the latest offset; if the current tab cannot be read,
 * the statuses are built without it.
 */
public final class ItemsSuspendLambda extends SuspendLambda implements f_2 {
    public ItemsSuspendLambda(RoutineViewModel viewModel, Continuation completion) {
        // Arity 6 matches the five values and the continuation handed to d.
        super(6, completion);
        this.viewModel = viewModel;
    }

    public final RoutineViewModel viewModel;
    public int offset;


    @Override
    public final Object d(Object unused, Object records, Object first, Object second, Object offsetArg, Object completion) {
        ((Number) unused).intValue();
        List list = (List) records;
        Integer firstValue = (Integer) first;
        Integer secondValue = (Integer) second;
        int offset = ((Number) offsetArg).intValue();
        Continuation completionArg = (Continuation) completion;
        ItemsSuspendLambda lambda = new ItemsSuspendLambda(this.viewModel, completionArg);
        lambda.offset = offset;
        return lambda.invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        RoutineViewModel viewModel = this.viewModel;
        int offset = this.offset;
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ArrayList list;
        try {
            // Any Exception while reading or casting the value of routineState.a, or while
            // building from it, falls back to building the statuses from null.
            list = viewModel.buildWeekStatuses((WeeklyDayTab) viewModel.routineState.a.getValue());
        } catch (Exception e) {
            list = viewModel.buildWeekStatuses(null);
        }
        // The offset given to d becomes the new tab's offset, not one taken from the old tab.
        return new WeeklyDayTab(offset, list);
    }
}
