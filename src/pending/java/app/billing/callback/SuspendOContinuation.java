/*
 * Continuation for RemoteConfigProvider.submitDataIfChanged. It stores the resumed result and
 * calls that method again with itself.
 */
package app.billing.callback;

import app.core3.RemoteConfigProvider;
import suspending.ContinuationBase;

public final class SuspendOContinuation extends ContinuationBase {
    public boolean flag;
    public Object result;
    public int label;
    public final RemoteConfigProvider owner;

    public SuspendOContinuation(RemoteConfigProvider remoteConfigProvider, ContinuationBase continuation) {
        super(continuation);
        this.owner = remoteConfigProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-enters with false and null as the first two arguments. Anything kept between calls,
        // such as flag, travels in this object's fields.
        return this.owner.submitDataIfChanged(false, null, this);
    }
}
