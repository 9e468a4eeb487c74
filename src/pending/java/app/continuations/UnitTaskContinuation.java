/*
 * Holds only a label and a result for a suspended FlowCollectorAdapter emit call; resuming stores
 * the value and re-enters emit with itself as continuation.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link FlowCollectorAdapter#emit}.
 */
public final class UnitTaskContinuation extends Continuation2 {

    public int label;
    public Object result;
    public final FlowCollectorAdapter owner;

    public UnitTaskContinuation(FlowCollectorAdapter owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
