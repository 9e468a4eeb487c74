/*
 * Continuation for DragHandlerNode.handleStartEvent that keeps an InteractionEvent session and a
 * GuideSubscribeViewModel in fields across suspensions.
 */
package app.dispatch3;

import app.interaction.InteractionEvent;

import coroutines.Continuation2;

public final class SuspendCallKF extends Continuation2 {
    public InteractionEvent session;
    public Object result;
    public final DragHandlerNode owner;
    public GuideSubscribeViewModel mutex;
    public int label;

    public SuspendCallKF(DragHandlerNode dragHandlerNode, Continuation2 continuation) {
        super(continuation);
        this.owner = dragHandlerNode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        // Re-entry passes null for the event argument; result holds the value it was resumed with.
        return DragHandlerNode.handleStartEvent(this.owner, null, this);
    }
}
