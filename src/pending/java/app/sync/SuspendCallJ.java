/*
 * Continuation for ServerApi.fetchRemainingSeconds that keeps a long offset between suspensions;
 * resuming stores the value, sets label's sign bit and re-enters with 0L, null and itself.
 */
package app.sync;

import coroutines.Continuation2;

public final class SuspendCallJ extends Continuation2 {
    public Object result;
    public int label;
    public long offset;
    public final ServerApi owner;

    public SuspendCallJ(ServerApi serverApi, Continuation2 continuation) {
        super(continuation);
        this.owner = serverApi;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchRemainingSeconds(0L, null, this);
    }
}
