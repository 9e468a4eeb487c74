/*
 * Continuation for ServerApi.fetchResponseBody: resuming stores the value in result, sets label's
 * sign bit and calls that method on owner again with itself.
 */
package app.sync;

import coroutines.Continuation2;

public final class SuspendCallA extends Continuation2 {
    public Object result;
    public int label;
    public final ServerApi owner;

    public SuspendCallA(ServerApi serverApi, Continuation2 continuation) {
        super(continuation);
        this.owner = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchResponseBody(this);
    }
}
