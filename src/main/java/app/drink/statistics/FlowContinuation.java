/*
 * Keeps the resume state of HabitFlowMapper.emit: resuming stores the incoming result, ORs
 * Integer.MIN_VALUE into flags and calls emit again with this object.
 */
package app.drink.statistics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Suspension state for {@link HabitFlowMapper#emit}.
 */
public final class FlowContinuation extends ContinuationImpl {
    public FlowContinuation(HabitFlowMapper host, Continuation completion) {
        super(completion);
        this.host = host;
    }

    public final HabitFlowMapper host;
    public Object result;
    public int flags;


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.flags |= Integer.MIN_VALUE;
        // The first argument is always null here, and emit receives this instance as its
        // continuation.
        return host.emit(null, this);
    }
}
