package app.detail.compose;

import anim.core.Animatable;
import anim.core.MutableState;

import app.core2.MutableState2;
import app.coroutines.CoroutineBuilders;
import app.coroutines.CoroutineScope;
import alarm.habit.edit.SliderAnimationCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import life.enerjoy.alarm.main.library.audio.meditation.MeditationDetailDialog;
import life.enerjoy.alarm.main.library.audio.soundscape.SoundscapeDetailDialog;
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog;

public final class ItemAction implements Function0 {
    public final Object item;
    public final CoroutineScope scope;
    public final Animatable viewModel;
    public final int id;
    public final float threshold;

    public ItemAction(CoroutineScope coroutineScope, Animatable animatable, float f, Object obj, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.viewModel = animatable;
        this.threshold = f;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 require item to be a MutableState, and the id is reused as the job's mode.
        switch (this.id) {
            case 0: {
                // A mismatched item type throws ClassCastException here, before anything is
                // launched.
                MutableState mutableState = (MutableState) this.item;
                int i = WorkoutDetailDialog.DEFAULT_INDEX;
                // The launch returns at once; the animation runs in scope, so invoke never waits
                // for it to finish.
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState, null, 0), 3);
                return Unit.a;
            }
            case 1: {
                MutableState mutableState2 = (MutableState) this.item;
                int i2 = MeditationDetailDialog.DEFAULT_INDEX;
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState2, null, 1), 3);
                return Unit.a;
            }
            case 2: {
                MutableState mutableState3 = (MutableState) this.item;
                int i3 = SoundscapeDetailDialog.INITIAL_VALUE;
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState3, null, 2), 3);
                return Unit.a;
            }
            // Any id above 2 expects a MutableState2 and drives the slider animation instead of
            // the offset one.
            default: {
                MutableState2 mutableState4 = (MutableState2) this.item;
                // The threshold is passed through unchanged. Its meaning depends on the animation
                // job receiving it.
                CoroutineBuilders.launch(this.scope, null, null, new SliderAnimationCoroutine(this.viewModel, this.threshold, mutableState4, null, 0), 3);
                return Unit.a;
            }
        }
    }
}
