/*
 * Function0 whose action depends on kind. Kind 0 sends CancelEvent to the owner's event channel
 * and returns Unit. Any other kind returns whether the owner is not blocked.
 */
package app.dispatch3;

import app.channels.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ScrollCallback implements Function0 {
    public final int kind;
    public final DragHandlerNode owner;

    public ScrollCallback(DragHandlerNode dragHandlerNode, int i) {
        this.kind = i;
        this.owner = dragHandlerNode;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                EventChannel channel = this.owner.eventChannel;
                // With no channel, the cancel is simply not sent.
                if (channel != null) {
                    channel.trySend(CancelEvent.INSTANCE);
                }
                return Unit.INSTANCE;
            default:
                return Boolean.valueOf(!this.owner.isBlocked());
        }
    }
}
