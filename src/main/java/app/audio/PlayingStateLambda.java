package app.audio;

import flows.MutableStateHolder;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import playback.PlaybackState;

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
                // Unboxing throws if p is null, so callers using id 0 must pass a Boolean.
                boolean playing = ((Boolean) p).booleanValue();
                MutableStateHolder state = viewModel.playState;
                PlaybackState value = playing ? PlaybackState.Playing : PlaybackState.Pause;
                state.updateState(null, value);
                return Unit.INSTANCE;
            }
            default: {
                // A null here is never unboxed; it reaches loadingState unchanged.
                Boolean loading = (Boolean) p;
                MutableStateHolder state = viewModel.loadingState;
                state.updateState(null, loading);
                return Unit.INSTANCE;
            }
        }
    }
}
