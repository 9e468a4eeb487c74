/*
 * Continuation for DragHandlerNode.awaitEvents: on resume it stores the incoming value in result,
 * sets label's sign bit and calls awaitEvents again with its owner and itself.
 */
package app.dispatch3;

import coroutines.Continuation2;

public final class SuspendCallKE extends Continuation2 {
    public Object result;
    public int label;
    public final DragHandlerNode owner;

    public SuspendCallKE(DragHandlerNode dragHandlerNode, Continuation2 continuation) {
        super(continuation);
        this.owner = dragHandlerNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return DragHandlerNode.awaitEvents(this.owner, this);
    }
}
