/*
 * Holds state for a suspended CalendarHost collect call; resuming records the value and re-enters
 * collect with a null first argument and this object.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link CalendarHost#collect}.
 */
public final class EmitContinuation extends Continuation2 {

    public int label;
    public CoroutineScopeRef scope;
    public Object result;
    public CalendarHost state;
    public final CalendarHost owner;

    public EmitContinuation(CalendarHost owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps the lower bits intact.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
