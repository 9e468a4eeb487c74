/*
 * Turns a Boolean callback into a write on one of an AudioPlayerViewModel's state flows, picked by
 * switchId: 0 sets the play state to Playing or Pause, and any other value copies the Boolean into
 * the loading state.
 */
package app.audio;

import app.compose.lambdas.PlayState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.MutableStateFlow;

public final class PlayingStateLambda implements Function1 {
    public final int switchId;

    public final AudioPlayerViewModel viewModel;

    public PlayingStateLambda(AudioPlayerViewModel viewModel, int index) {
        this.switchId = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object p) {
        switch (switchId) {
            case 0: {
                // Unboxing a null p throws NullPointerException here, while the default branch
                // passes p on without unboxing.
                boolean playing = ((Boolean) p).booleanValue();
                MutableStateFlow state = viewModel.getPlayState();
                PlayState value = playing ? PlayState.Playing : PlayState.Pause;
                state.setValue(value);
                return Unit.INSTANCE;
            }
            default: {
                Boolean loading = (Boolean) p;
                MutableStateFlow state = viewModel.getLoadingState();
                state.setValue(loading);
                return Unit.INSTANCE;
            }
        }
    }
}
