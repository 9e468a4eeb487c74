package life.enerjoy.alarm.main.library.workout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.NavHostFragment
import app.alarm.vip.AlarmVipManager
import app.detail.compose.WorkoutSection
import app.audio.AudioPlayerViewModel
import app.ui.callbacks.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout

/** The workout's videos in category order (all categories, as configured; unknown ids skipped). */
val Workout.videos: List<Video>
    get() {
        val videos = AlarmVipManager.currentVipData()?.resource?.Video ?: return emptyList()
        return resourceConfig.flatMap { config -> config.ids.mapNotNull { videos[it] } }
    }

/**
 * The sheet's content, as the first commit's DetailContentLambda kind 0 (pending: its other kinds need the
 * absent ui.actions.screenHeader) draws it: the first commit's WorkoutSection with the dialog's
 * VideoPickerViewModel; back/close starts the exit; a video opens as ComposeLambdaDispatcher 5 does it
 * (the audio pauses, the video opens by nav id 2131361974 with "video" and "videoId"); a locked video's
 * timing goes to the dialog's lock callback, first-commit DispatchLambda kind 5 (ComposeLambdaDispatcher 4
 * passes it as the sheet's onSelect), which offers the subscription. [onSelect] (an index here) reaches nothing.
 */
@Composable
fun WorkoutDetailContent(
    workout: Workout,
    dialog: WorkoutDetailDialog,
    scope: CoroutineScope,
    bottomPadding: Animatable<Float, AnimationVector1D>,
    bottomOffset: Float,
    visibleState: MutableTransitionState<Boolean>,
    viewModel: AudioPlayerViewModel,
    onSelect: (Int) -> Unit,
) {
    WorkoutSection(
        workout = workout,
        workoutViewModel = dialog.detailViewModel,
        onClick = { visibleState.targetState = false },
        onItemClick = { id, video ->
            viewModel.pause()
            NavHostFragment.findNavController(dialog).navigate(2131361974, bundleOf("video" to video, "videoId" to id))
        },
        onSelect = DispatchLambda(dialog, 5),
    )
}
