/*
 * Holds state for a suspended call to the static BadgeDetailFragment.execute; on resume it stores
 * the value and calls execute with three null arguments and itself.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link BadgeDetailFragment#execute}.
 */
public final class ThrowableContinuation extends Continuation2 {

    public int label;
    public Object result;
    public Throwable error;

    public ThrowableContinuation(coroutines.Continuation2 completion) {
        super(completion);
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its lower bits.
        label |= Integer.MIN_VALUE;
        return BadgeDetailFragment.execute(null, null, null, this);
    }
}
