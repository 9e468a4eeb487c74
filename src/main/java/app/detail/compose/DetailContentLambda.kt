/*
 * Renders the detail content for a workout, meditation or soundscape item, branching on the kind
 * fixed at construction. Each call casts item and host to the types that kind needs and remembers
 * a dismiss listener (an ItemAction carrying the animation state and the kind) and a
 * branch-specific callback. It then passes these, with onDismiss, to WorkoutSection or to
 * screenHeader. Because they are remembered, the same listener and callback instances reach the
 * child composables across recompositions until their keys change.
 */
@file:Suppress("UNCHECKED_CAST")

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
import app.audio.AudioPlayerViewModel
import app.session.SwitchTask
import app.subscription.DisplayTiming
import app.ui.callbacks.ComposeLambdaDispatcher
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.library.workout.WorkoutDetailDialog
import life.enerjoy.alarm.routine.data.configs.Meditation
import life.enerjoy.alarm.routine.data.configs.Soundscape
import life.enerjoy.alarm.routine.data.configs.Workout
import life.enerjoy.alarm.routine.data.configs.Video
import resources.ResourceIdPicker
import ui.actions.screenHeader

// kind: 0 = workout, 1 = meditation, anything else = soundscape
class DetailContentLambda(
    private val item: Parcelable,
    private val viewState: AudioPlayerViewModel,
    private val host: Any,
    private val animState: CoroutineScope,
    private val scrollState: Animatable<Float, AnimationVector1D>,
    private val offset: Float,
    private val listState: MutableTransitionState<Boolean>,
    private val onDismiss: (Any?) -> Unit,
    private val kind: Int,
) {
    /**
     * Workout entry point: it always passes kind 0, so branch 0's casts of item to Workout and
     * host to WorkoutDetailDialog hold. Here viewState comes after listState, while the primary
     * constructor takes it second.
     */
    constructor(
        item: Workout,
        host: WorkoutDetailDialog,
        animState: CoroutineScope,
        scrollState: Animatable<Float, AnimationVector1D>,
        offset: Float,
        listState: MutableTransitionState<Boolean>,
        viewState: AudioPlayerViewModel,
        onDismiss: (Any?) -> Unit,
    ) : this(item, viewState, host, animState, scrollState, offset, listState, onDismiss, 0)

    @Composable
    operator fun invoke(scope: AnimatedVisibilityScope) {
        when (kind) {
            0 -> {
                // These casts throw ClassCastException when the primary constructor was given an
                // item or host that does not match kind; nothing checks the pairing earlier.
                val workout = item as Workout
                val host = host as WorkoutDetailDialog
                val viewModel = host.detailViewModel
                // Keyed on the dismiss inputs, so recompositions reuse one DismissAction (ItemAction 0) until one
                // of them changes. Its last argument matches this branch's kind.
                val listener = remember(animState, scrollState, offset, listState) {
                    ItemAction(animState, scrollState, offset, listState, 0) as () -> Unit
                }
                // Keyed only on viewState and host. The cast below checks at run time only that
                // the dispatcher is a two-argument function, not its parameter types.
                val callback = remember(viewState, host) { ComposeLambdaDispatcher(5, viewState, host) }
                WorkoutSection(
                    Modifier,
                    workout,
                    viewModel,
                    listener,
                    callback as (String, Video) -> Unit,
                    onDismiss,
                )
            }
            1 -> {
                val meditation = item as Meditation
                // Every kind other than 0 requires host to implement ResourceIdPicker, which
                // screenHeader receives as the provider.
                val provider = host as ResourceIdPicker
                val featureTitle = meditation.featureTitle
                val description = meditation.description
                val resourceConfig = meditation.resourceConfig
                val listener = remember(animState, scrollState, offset, listState) {
                    ItemAction(animState, scrollState, offset, listState, 1) as () -> Unit
                }
                // No keys, so one SwitchTask is kept for as long as this call stays in the
                // composition, even when the other inputs change.
                val callback = remember { SwitchTask(24) as () -> Unit }
                screenHeader(
                    Modifier, featureTitle,
                    description,
                    resourceConfig, viewState, provider, listener, callback,
                    DisplayTiming.Meditation, onDismiss
                )
            }
            else -> {
                // Every kind other than 0 and 1 falls through to here, so item must be a
                // Soundscape.
                val soundscape = item as Soundscape
                val provider = host as ResourceIdPicker
                val featureTitle = soundscape.featureTitle
                val description = soundscape.description
                val resourceConfig = soundscape.resourceConfig
                val listener = remember(animState, scrollState, offset, listState) {
                    ItemAction(animState, scrollState, offset, listState, 2) as () -> Unit
                }
                val callback = remember { LazyInitAction(19) as () -> Unit }
                screenHeader(
                    Modifier, featureTitle,
                    description,
                    resourceConfig, viewState, provider, listener, callback,
                    DisplayTiming.Soundscape, onDismiss
                )
            }
        }
    }
}
