package app.detail.compose

import android.os.Parcelable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.challenge.LazyInitAction
import app.detail.state.DetailViewState
import app.session.SwitchTask
import app.subscription.DisplayTiming
import app.ui.callbacks.ComposeLambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.routine.data.configs.Workout
import resources.ResourceIdPicker
import ui.actions.screenHeader

// More of DetailContentLambda (kind 0, the workout sheet): its Workout constructor and its branch of invoke's when.
class DetailContentLambda {
    /**
     * Always selects kind 0, so item must be a Workout and host a WorkoutDetailDialog.
     */
    constructor(
        item: Workout,
        host: WorkoutDetailDialog,
        animState: CoroutineScope,
        scrollState: Animatable<Float, AnimationVector1D>,
        offset: Float,
        listState: MutableTransitionState<Boolean>,
        viewState: DetailViewState,
        onDismiss: (Any?) -> Unit,
    ) : this(item, viewState, host, animState, scrollState, offset, listState, onDismiss, 0)

    fun invoke() {
        when (kind) {
            0 -> {
                val workout = item as Workout
                val host = host as WorkoutDetailDialog
                val viewModel = host.detailViewModel
                // Keyed on the dismiss inputs, so recompositions reuse one DismissAction until one
                // of them changes. Its last argument matches this branch's kind.
                val listener = remember(animState, scrollState, offset, listState) {
                    DismissAction(animState, scrollState, offset, listState, 0)
                }
                // Rebuilt only when viewState or host changes.
                val callback = remember(viewState, host) { ComposeLambdaDispatcher(5, viewState, host) }
                WorkoutSection(
                    null,
                    workout,
                    viewModel,
                    listener,
                    callback,
                    onDismiss,
                )
            }
        }
    }
}
