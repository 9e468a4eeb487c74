/*
 * Continuation for ServerApi.submitSettings: resuming stores the value in result, sets label's
 * sign bit and calls it on owner, passing null and itself.
 */
package app.sync;

import coroutines.Continuation2;

public final class SuspendCallF extends Continuation2 {
    public Object result;
    public int label;
    public final ServerApi owner;

    public SuspendCallF(ServerApi serverApi, Continuation2 continuation) {
        super(continuation);
        this.owner = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.submitSettings(null, this);
    }
}
