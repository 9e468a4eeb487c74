/*
 * Coroutine body that recomputes whether a habit should be visible. invoke builds a fresh instance
 * through create with the given continuation and runs invokeSuspend at once. The body has no
 * suspension point, and every path returns Unit. It reads the hidden, dismissed and elapsed-time
 * states and writes only the visible state.
 */
package app.animation4;

import coroutine.CoroutineSingletons;
import app.coroutines.CoroutineScope;
import app.core2.MutableState;
import app.core2.MutableState2;
import app.util4.AppHelpers;

import coroutines.Continuation2;
import coroutines.internal.SuspendLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import life.enerjoy.alarm.routine.data.configs.DiscoverVideo;

public final class HabitVisibilityUpdater extends SuspendLambda implements Function2 {
    public final MutableState2 $visibleState$delegate;
    public final DiscoverVideo.Habit $habit;
    public final MutableState2 $hiddenState$delegate;
    public final MutableState2 $dismissedState$delegate;
    public final MutableState2 $elapsedTime$delegate;

    public HabitVisibilityUpdater(MutableState2 visibleState, DiscoverVideo.Habit habit, MutableState2 hiddenState, MutableState2 dismissedState, MutableState2 elapsedTime, Continuation2 continuation2) {
        super(2, continuation2);
        this.$visibleState$delegate = visibleState;
        this.$habit = habit;
        this.$hiddenState$delegate = hiddenState;
        this.$dismissedState$delegate = dismissedState;
        this.$elapsedTime$delegate = elapsedTime;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        MutableState2 dismissedState = this.$dismissedState$delegate;
        MutableState2 elapsedTime = this.$elapsedTime$delegate;
        return new HabitVisibilityUpdater(this.$visibleState$delegate, this.$habit, this.$hiddenState$delegate, dismissedState, elapsedTime, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((HabitVisibilityUpdater) create((CoroutineScope) obj, (Continuation2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    // Shows the habit between its show time and its leave time, unless it is hidden or dismissed.
    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons obj2 = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Passes the resume result to throwOnFailure before any state is read.
        AppHelpers.throwOnFailure(obj);
        int i = DiscoverVideoFragment.START_VALUE;
        // A hidden habit returns early without writing, so the visible state keeps whatever value
        // it had before.
        if ((Boolean) this.$hiddenState$delegate.getValue()) {
            return Unit.INSTANCE;
        }
        boolean z = false;
        if (!(Boolean) this.$dismissedState$delegate.getValue()) {
            MutableState elapsed = this.$elapsedTime$delegate;
            long longValue = ((Number) elapsed.getValue()).longValue();
            DiscoverVideo.Habit habit = this.$habit;
            // Show and leave times are multiplied by 1000 before the comparison with elapsed. The
            // start is exclusive, and a leave time of 0 means no end. Example: show 5 and leave 10
            // make the habit visible for elapsed 5001 to 9999, but not at 5000 or at 10000.
            if (longValue > habit.getShowTime() * 1000 && (habit.getLeaveTime() == 0 || ((Number) elapsed.getValue()).longValue() < habit.getLeaveTime() * 1000)) {
                z = true;
            }
        }
        Boolean valueOf = z;
        this.$visibleState$delegate.setValue(valueOf);
        return Unit.INSTANCE;
    }
}
