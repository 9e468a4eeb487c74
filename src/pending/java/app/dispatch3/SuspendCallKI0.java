/*
 * Continuation for DragGestureDetector.awaitFirstEvent that keeps a PointerScope between
 * suspensions.
 */
package app.dispatch3;

import app.pointer.PointerScope;

import continuations.Continuation;
import coroutines.Continuation2;

public final class SuspendCallKI0 extends Continuation2 {
    public PointerScope state;
    public Object result;
    public int label;

    public SuspendCallKI0(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // On resume the value goes to result, label gets its sign bit, and the call re-enters with
        // null.
        return DragGestureDetector.awaitFirstEvent(null, this);
    }
}
