/*
 * Carries the paused state of computeStreakSegments: three lists, nine int slots and the resume
 * value, kept across suspensions. On resume invokeSuspend flags state and re-enters the method
 * with two zero ints and this object.
 */
package app.habit3;

import java.util.List;

import internal.ContinuationImpl;

public final class StreakSegmentsContinuation extends ContinuationImpl {
    public List habits;
    public int height;
    public int length;
    public int offset;
    public int occupied;
    public int I$4;
    public int I$5;
    public int I$6;
    public int I$7;
    public int I$8;
    public List records;
    public Object result;
    public int state;
    public List streakList;
    public final HabitRoutineRepository this$0;

    public StreakSegmentsContinuation(HabitRoutineRepository habitRoutineRepository, ContinuationImpl continuation) {
        super(continuation);
        this.this$0 = habitRoutineRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // sign bit tells the callee that it is resuming
        this.state |= Integer.MIN_VALUE;
        // Both int arguments are passed as 0 here; any ints the method needs on resume must come
        // from this object's fields.
        return this.this$0.computeStreakSegments(0, 0, this);
    }
}
