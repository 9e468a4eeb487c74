/*
 * Sends a "download" or "share" event through the presenter, chosen by kind, and then runs the
 * completion callback, so onDone always runs after the event has been emitted.
 */
package app.actions;

import app.continuations.ActionChannel;
import app.continuations.ActionSink;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ShareDownloadAction implements Function0 {
    public final int kind;
    public final ActionSink presenter;
    public final Function0 onDone;

    public ShareDownloadAction(ActionSink presenter, Function0 onDone, int kind) {
        this.kind = kind;
        this.presenter = presenter;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // The presenter must be an ActionChannel at run time; otherwise the cast throws
                // before anything is emitted or onDone runs.
                ActionChannel channel = (ActionChannel) this.presenter;
                channel.emit(null, "download");
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
            default: {
                ActionChannel channel = (ActionChannel) this.presenter;
                channel.emit(null, "share");
                this.onDone.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
