/*
 * Keeps the paused state of loadSummaryForMode; on resume invokeSuspend stores the value, flags
 * state and calls the repository method again with false and this object.
 */
package app.habit3;

import internal.ContinuationImpl;

public final class SummaryForModeContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * Fixed at construction: the repository re-entered on resume.
     */
    public final HabitRoutineRepository this$0;

    public SummaryForModeContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.loadSummaryForMode(false, this);
    }
}
