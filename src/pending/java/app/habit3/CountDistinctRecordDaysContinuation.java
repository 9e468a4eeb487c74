/*
 * Keeps the paused state of countDistinctRecordDays, which takes no arguments besides this object;
 * on resume invokeSuspend stores the value, flags state and calls that repository method again.
 */
package app.habit3;

import internal.ContinuationImpl;

public final class CountDistinctRecordDaysContinuation extends ContinuationImpl {
    public Object result;
    public int state;
    public final HabitRoutineRepository this$0;

    public CountDistinctRecordDaysContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored first so the value is already on this object when the method re-enters.
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.countDistinctRecordDays(this);
    }
}
