/*
 * Resumption frame for HabitFlowMapper.emit. It records the result in L$0, sets the sign bit of
 * label, and calls emit again with a null value and itself as the continuation.
 */
package app.drink.statistics;

import coroutines.Continuation2;
import suspending.ContinuationFrame;

public final class SuspendingWrapper extends ContinuationFrame {
    public Object L$0;
    public int label;
    public final HabitFlowMapper this$0;

    public SuspendingWrapper(HabitFlowMapper habitFlowMapper, Continuation2 continuation) {
        super(continuation);
        this.this$0 = habitFlowMapper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // The sign bit lets emit tell a resumed frame from a new one.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
