/*
 * Deferred action that, when invoked, launches an animation coroutine in the stored scope. The id
 * selects the coroutine class and the mode it receives. The item is cast only at invoke time, so a
 * wrong item type for the id fails then with ClassCastException, not at construction.
 */
package app.detail.compose;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.MutableTransitionState;
import androidx.compose.runtime.MutableState;

import app.coroutines.CoroutineBuilders;
import kotlinx.coroutines.CoroutineScope;
import alarm.habit.edit.SliderAnimationCoroutine;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class ItemAction implements Function0 {
    public final Object item;
    public final CoroutineScope scope;
    public final Animatable viewModel;
    public final int id;
    public final float threshold;

    /**
     * The arguments are stored without checks. The type that item must have depends on id.
     */
    public ItemAction(CoroutineScope coroutineScope, Animatable animatable, float f, Object obj, int i) {
        this.id = i;
        this.scope = coroutineScope;
        this.viewModel = animatable;
        this.threshold = f;
        this.item = obj;
    }

    @Override
    public final Object invoke() {
        // Ids 0 to 2 require item to be a MutableTransitionState, and the id is reused as the job's mode.
        switch (this.id) {
            case 0: {
                MutableTransitionState mutableState = (MutableTransitionState) this.item;
                // The two nulls and the trailing 3 are passed the same way in every branch. The
                // job gets viewModel, threshold and the transition state, with mode 0.
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState, null, 0), 3);
                // The launched job is discarded, and invoke returns Unit as Function0 requires an
                // object result.
                return Unit.INSTANCE;
            }
            case 1: {
                MutableTransitionState mutableState2 = (MutableTransitionState) this.item;
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState2, null, 1), 3);
                return Unit.INSTANCE;
            }
            case 2: {
                MutableTransitionState mutableState3 = (MutableTransitionState) this.item;
                CoroutineBuilders.launch(this.scope, null, null, new OffsetAnimationJob(this.viewModel, this.threshold, mutableState3, null, 2), 3);
                return Unit.INSTANCE;
            }
            // Any id outside 0 to 2, including negative ids, runs a SliderAnimationCoroutine with
            // mode 0. In that case item must be a MutableState rather than a
            // MutableTransitionState.
            default: {
                MutableState mutableState4 = (MutableState) this.item;
                CoroutineBuilders.launch(this.scope, null, null, new SliderAnimationCoroutine(this.viewModel, this.threshold, mutableState4, null, 0), 3);
                return Unit.INSTANCE;
            }
        }
    }
}
