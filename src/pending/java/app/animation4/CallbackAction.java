/*
 * Binds a one-argument callback to a fixed argument chosen by kind, so that invoking with no
 * arguments forwards that value. Kinds 0, 9 and any unlisted kind pass false or true. Kinds 2 to 6
 * pass a mood from Great down to Bad, and kinds 7 and 8 pass null; each of these returns Unit.
 */
package app.animation4;

import app.mood.Mood;
import app.ui.lambdas.ChannelCallback;
import app.ui.lambdas.ChannelState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import pomodoro.ui.AudioPickerFragment;

public final class CallbackAction implements Function0 {
    public final Function1 callback;
    public final int kind;

    public CallbackAction(int i, Function1 callback) {
        this.kind = i;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
            case 1:
                ChannelState callState = ChannelState.Closed;
                // Kind 1 does not call the callback; it returns a new ChannelCallback pairing the
                // Closed state with the callback and leaves it to the caller.
                return new ChannelCallback(callState, this.callback);
            case 2:
                this.callback.invoke(Mood.Great);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(Mood.Good);
                return Unit.INSTANCE;
            case 4:
                this.callback.invoke(Mood.Okay);
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke(Mood.NotGreat);
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke(Mood.Bad);
                return Unit.INSTANCE;
            case 7:
                int i = AudioPickerFragment.initialFlag;
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 8:
                int i2 = AudioPickerFragment.initialFlag;
                this.callback.invoke(null);
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }

    /**
     * Fixes kind to 1, so invoke builds a ChannelCallback rather than calling back.
     */
    public CallbackAction(Function1 callback) {
        this.kind = 1;
        ChannelState callState = ChannelState.Closed;
        this.callback = callback;
    }
}
