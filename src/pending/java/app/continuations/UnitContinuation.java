/*
 * Holds state for a suspended FlowCollectorAdapter emit call; on resume it stores the resumed
 * value and calls emit again with a null first argument and itself.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link FlowCollectorAdapter#emit}.
 */
public final class UnitContinuation extends Continuation2 {

    public int label;
    public Object result;
    public FlowCollectorAdapter state;
    public final FlowCollectorAdapter owner;

    public UnitContinuation(FlowCollectorAdapter owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits; repeating it changes nothing.
        label |= Integer.MIN_VALUE;
        return owner.emit(null, this);
    }
}
