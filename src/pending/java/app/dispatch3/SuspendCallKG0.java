/*
 * Continuation for DragGestureDetector.awaitNextEvent with no owner; it carries a PointerChange, a
 * PointerScope and a cancelled flag across suspensions.
 */
package app.dispatch3;

import app.pointer.PointerChange;
import app.pointer.PointerScope;

import continuations.Continuation;
import coroutines.Continuation2;

public final class SuspendCallKG0 extends Continuation2 {
    public PointerChange lock;
    public PointerScope state;
    public Object result;
    public int label;
    public boolean cancelled;

    public SuspendCallKG0(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null, false and null for the other arguments, with this object last.
        return DragGestureDetector.awaitNextEvent(null, false, null, this);
    }
}
