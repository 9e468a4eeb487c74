/*
 * Keeps the paused state of the repository's getCompletionRatio, including a saved habits list; on
 * resume it stores the value, flags state and re-enters the method with 0L and this object.
 */
package app.habit3;

import java.util.List;

import internal.ContinuationImpl;

public final class CompletionRatioContinuation extends ContinuationImpl {
    public List habits;
    public Object result;
    public int state;
    /**
     * Fixed at construction: the repository whose method is re-entered on resume.
     */
    public final HabitRoutineRepository this$0;

    public CompletionRatioContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        return this.this$0.getCompletionRatio(0L, this);
    }
}
