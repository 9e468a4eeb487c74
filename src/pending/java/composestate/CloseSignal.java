/*
 * Scope object that pairs a TimerDependencies source with a channel. Closing the scope sends one
 * Unit into that channel, so whatever receives from the channel learns of the close.
 */
package composestate;

import kotlin.Unit;

import channels.Channel;

import scope.CloseableScope;

import app.ui.AppUtils;

public final class CloseSignal implements CloseableScope {
    public final Channel closeSignal;
    public final TimerDependencies source;

    public CloseSignal(TimerDependencies timerDependencies) {
        this.source = timerDependencies;
        this.closeSignal = AppUtils.createChannel(0, 7, null);
    }

    @Override // scope.CloseableScope
    public final void close() {
        this.closeSignal.trySend(Unit.INSTANCE);
    }
}
