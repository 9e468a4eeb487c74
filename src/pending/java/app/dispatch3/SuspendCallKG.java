/*
 * Continuation for DragHandlerNode.handleStopEvent that keeps a HabitActionMapper session between
 * suspensions.
 */
package app.dispatch3;

import coroutines.Continuation2;

public final class SuspendCallKG extends Continuation2 {
    public HabitActionMapper session;
    public Object result;
    public final DragHandlerNode owner;
    public int label;

    public SuspendCallKG(DragHandlerNode dragHandlerNode, Continuation2 continuation) {
        super(continuation);
        this.owner = dragHandlerNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Resuming records the value, sets label's sign bit and re-enters with a null argument.
        return DragHandlerNode.handleStopEvent(this.owner, null, this);
    }
}
