/*
 * Holds state for a suspended CalendarHost collect call, including a delay length and an error
 * slot; resuming stores the value and re-enters collect with itself.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link CalendarHost#collect}.
 */
public final class DelayContinuation extends Continuation2 {

    public int label;
    public Object result;
    public CoroutineScopeRef scope;
    public CalendarHost state;
    public long delayMillis;
    public Throwable error;
    public final CalendarHost owner;

    public DelayContinuation(CalendarHost owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits, so repeating it changes nothing.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
