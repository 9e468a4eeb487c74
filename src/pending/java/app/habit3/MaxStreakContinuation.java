/*
 * Keeps the paused state of getMaxStreak, which takes only this object; on resume invokeSuspend
 * stores the value, flags state and re-enters that repository method.
 */
package app.habit3;

import internal.ContinuationImpl;

public final class MaxStreakContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    /**
     * Set once in the constructor; the repository whose method resumes.
     */
    public final HabitRoutineRepository this$0;

    public MaxStreakContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getMaxStreak(this);
    }
}
