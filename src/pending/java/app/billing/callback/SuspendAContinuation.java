/*
 * Continuation for RemoteConfigProvider.getAuthorizationCode. It stores the resumed result and
 * calls that method again with itself.
 */
package app.billing.callback;

import app.core3.RemoteConfigProvider;
import suspending.ContinuationBase;

public final class SuspendAContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final RemoteConfigProvider owner;

    public SuspendAContinuation(RemoteConfigProvider remoteConfigProvider, ContinuationBase continuation) {
        super(continuation);
        this.owner = remoteConfigProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the other bits, so the step number stored there
        // survives each resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.getAuthorizationCode(this);
    }
}
