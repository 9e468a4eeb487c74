/*
 * Keeps the resume state of RoutineViewModel.completeHabit: on resume it records the result, ORs
 * Integer.MIN_VALUE into flags and re-enters completeHabit with null, false, null, false and
 * itself. Nothing in this class sets key, pair, count, force, enabled or request.
 */
package app.gallery;

import habit.model.HabitItemData;
import kotlin.Pair;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for {@link RoutineViewModel#completeHabit}.
 */
public final class PairContinuation extends ContinuationImpl {
    public PairContinuation(RoutineViewModel host, ContinuationImpl completion) {
        super(completion);
        this.host = host;
    }

    public final RoutineViewModel host;
    public String key;
    public int flags;
    public Pair pair;
    public int count;
    public Object result;
    public boolean force;
    public boolean enabled;
    public HabitItemData request;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        return host.completeHabit(null, false, null, false, this);
    }
}
