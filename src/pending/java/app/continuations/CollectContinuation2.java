/*
 * Holds state for a suspended CalendarHost collect call; on resume it stores the resumed value and
 * re-enters collect with itself as the continuation.
 */
package app.continuations;

import continuation.Continuation2;

import flows.FlowSource;

/**
 * Continuation state for {@link CalendarHost#collect}.
 */
public final class CollectContinuation2 extends Continuation2 {

    public int label;
    public CoroutineScopeRef scope;
    public Object result;
    public FlowSource flow;
    public CalendarHost state;
    public final CalendarHost owner;

    public CollectContinuation2(CalendarHost owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits; a repeated resume leaves label
        // unchanged.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
