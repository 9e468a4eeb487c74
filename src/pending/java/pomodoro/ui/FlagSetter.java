/*
 * Callback that takes a Boolean and hands it to j on one of two AudioPlayerViewModel fields,
 * chosen by kind. Kind 0 passes PlaybackState.Playing for true or Pause for false to playState.
 * Any other kind passes the Boolean itself to isPlaying. Both return Unit.
 */
package pomodoro.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.compose.lambdas.PlaybackState;
import app.util3.Logger2;
import sh.DebugFlags;

public final class FlagSetter implements Function1 {
    public final int kind;
    public final AudioPlayerViewModel owner;

    public FlagSetter(AudioPlayerViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                // obj must be a non-null Boolean; null or any other type fails in the cast or the
                // unboxing.
                boolean playing = ((Boolean) obj).booleanValue();
                if (DebugFlags.enabled) {
                    Logger2.INSTANCE.getClass();
                }
                Lb.h0_2 mutableStateFlow = this.owner.playState;
                // Example: with kind 0, invoke(true) passes Playing and invoke(false) passes
                // Pause.
                mutableStateFlow.j((Object) null, playing ? PlaybackState.Playing : PlaybackState.Pause);
                return Unit.INSTANCE;
            default:
                boolean booleanValue = ((Boolean) obj).booleanValue();
                if (DebugFlags.enabled) {
                    Logger2.INSTANCE.getClass();
                }
                Lb.h0_2 mutableStateFlow2 = this.owner.isPlaying;
                mutableStateFlow2.j((Object) null, Boolean.valueOf(booleanValue));
                return Unit.INSTANCE;
        }
    }
}
