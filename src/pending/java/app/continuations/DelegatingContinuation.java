/*
 * Holds state for a suspended FragmentViewModelSource collect call; on resume it stores the
 * resumed value and calls collect again with a null first argument and itself.
 */
package app.continuations;

import continuation.Continuation2;

/**
 * Continuation state for {@link FragmentViewModelSource#collect}.
 */
public final class DelegatingContinuation extends Continuation2 {

    public int label;
    public Object result;
    public Object value;
    public CoroutineScopeRef scope;
    public final FragmentViewModelSource owner;

    public DelegatingContinuation(FragmentViewModelSource owner, coroutines.Continuation2 completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label while keeping its lower bits; repeating it changes nothing.
        label |= Integer.MIN_VALUE;
        return owner.collect(null, this);
    }
}
