/*
 * Holds state for a suspended AnimationDriver emit call; on resume it stores the resumed value and
 * calls emit again with a null first argument and itself.
 */
package app.continuations;

import app.animation2.AnimationDriver;

import continuation.Continuation2;

/**
 * Continuation state for {@link AnimationDriver#emit}.
 */
public final class FlowUnitContinuation extends Continuation2 {

    public int label;
    public Object result;
    public AnimationDriver state;
    public Object value;
    public final AnimationDriver owner;

    public FlowUnitContinuation(AnimationDriver owner, coroutines.Continuation2 completion) {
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
