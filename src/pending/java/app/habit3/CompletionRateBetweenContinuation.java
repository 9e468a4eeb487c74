/*
 * Keeps the paused state of HabitRoutineRepository.getCompletionRateBetween, with three int slots
 * for values saved across a suspension; on resume invokeSuspend stores the value, flags state and
 * calls that method again with this object.
 */
package app.habit3;

import internal.ContinuationImpl;

public final class CompletionRateBetweenContinuation extends ContinuationImpl {
    public int I$0;
    public int I$1;
    public int I$2;
    public Object result;
    public int state;
    public final HabitRoutineRepository this$0;

    public CompletionRateBetweenContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result is set before the re-entry so the method can read the resume value from this
        // object.
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getCompletionRateBetween(null, null, this);
    }
}
