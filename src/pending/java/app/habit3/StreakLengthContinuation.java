/*
 * Keeps the paused state of getStreakLength; on resume invokeSuspend stores the value, flags state
 * and calls the repository method again with 0L and this object.
 */
package app.habit3;

import internal.ContinuationImpl;

public final class StreakLengthContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * The repository whose method is re-entered, fixed at construction.
     */
    public final HabitRoutineRepository this$0;

    public StreakLengthContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getStreakLength(0L, this);
    }
}
