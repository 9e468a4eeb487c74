/*
 * Continuation for RemoteConfigProvider.loadFcmToken. It stores the resumed result and calls that
 * method again with itself.
 */
package app.billing.callback;

import app.core3.RemoteConfigProvider;
import suspending.ContinuationBase;

public final class SuspendEContinuation extends ContinuationBase {
    public Object result;
    public int label;
    public final RemoteConfigProvider owner;

    public SuspendEContinuation(RemoteConfigProvider remoteConfigProvider, ContinuationBase continuation) {
        super(continuation);
        this.owner = remoteConfigProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label and keeps the other bits, so the stored step number survives
        // each resume.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadFcmToken(this);
    }
}
