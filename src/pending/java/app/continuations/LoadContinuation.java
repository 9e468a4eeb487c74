/*
 * Holds state for a suspended CalendarHost collect call, with its state slot typed as
 * FlowCollectorAdapter; resuming stores the value and re-enters collect with itself.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link CalendarHost#collect}.
 */
public final class LoadContinuation extends Continuation2 {

    public int label;
    public Object result;
    public FlowCollectorAdapter state;
    public final CalendarHost owner;

    public LoadContinuation(CalendarHost owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
