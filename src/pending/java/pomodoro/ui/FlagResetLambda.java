/*
 * Switches the timer mode and restarts the countdown. Kind 0 moves to TimerMode.rest, and any
 * other kind moves to TimerMode.pomodoro. Each branch then resets the countdown to its default and
 * plays the selected audio when possible. Finally it writes false to the playing state.
 */
package pomodoro.ui;

import android.content.Context;

import app.audio.AudioInfo;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FlagResetLambda implements Function0 {
    public final int kind;
    public final TimerFragment fragment;
    /**
     * Holds the selected AudioInfo, or null when none is chosen; invoke casts its value to
     * AudioInfo.
     */
    public final app.core2.O0_2 audioState;
    public final app.core2.Z_2 playingState;

    public FlagResetLambda(TimerFragment fragment, app.core2.Z_2 audioState, app.core2.Z_2 playingState, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.audioState = audioState;
        this.playingState = playingState;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                TimerFragment fragment = this.fragment;
                TimerStore config = fragment.timerConfig;
                TimerMode rest = TimerMode.rest;
                // timerConfig must not be null, because getClass throws NullPointerException
                // before the static switch and reset run; the mode switch happens before the
                // reset.
                config.getClass();
                TimerStore.switchTimerType(rest);
                fragment.timerConfig.getClass();
                TimerStore.resetCountdownToDefault();
                AudioInfo info = (AudioInfo) audioState.getValue();
                // Playback needs both a non-null AudioInfo and a non-null value from fragment.r;
                // if either is missing, playback is skipped, but the playing state is still
                // cleared.
                if (info != null) {
                    Context context = fragment.r();
                    if (context != null) {
                        fragment.getViewModel()
                                .playAudio(context, info.audio, info.id);
                    }
                }
                Boolean off = Boolean.FALSE;
                // Reached on both paths, whether or not audio was played.
                playingState.setValue(off);
                return Unit.INSTANCE;
            }
            default: {
                TimerFragment fragment = this.fragment;
                TimerStore config = fragment.timerConfig;
                TimerMode pomodoro = TimerMode.pomodoro;
                config.getClass();
                TimerStore.switchTimerType(pomodoro);
                fragment.timerConfig.getClass();
                TimerStore.resetCountdownToDefault();
                AudioInfo info = (AudioInfo) audioState.getValue();
                if (info != null) {
                    Context context = fragment.r();
                    if (context != null) {
                        fragment.getViewModel()
                                .playAudio(context, info.audio, info.id);
                    }
                }
                Boolean off = Boolean.FALSE;
                playingState.setValue(off);
                return Unit.INSTANCE;
            }
        }
    }
}
