package life.enerjoy.alarm.main.library.workout

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.dp
import app.alarm.vip.AlarmVipManager
import app.audio.AudioPlayerViewModel
import app.subscription.DisplayTiming
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.library.audio.LibraryDetailLayout
import life.enerjoy.alarm.main.library.audio.LibraryRow
import life.enerjoy.alarm.main.library.audio.durationLabel
import life.enerjoy.alarm.main.library.audio.unlockOrOffer
import life.enerjoy.alarm.routine.data.configs.Video
import life.enerjoy.alarm.routine.data.configs.Workout

/** The workout's videos in category order (all categories, as configured; unknown ids skipped). */
val Workout.videos: List<Video>
    get() {
        val videos = AlarmVipManager.currentVipData()?.resource?.Video ?: return emptyList()
        return resourceConfig.flatMap { config -> config.ids.mapNotNull { videos[it] } }
    }

/**
 * The workout's categories and videos; tapping a video calls [onSelect] with its index in
 * [Workout.videos] (a locked video needs premium). Closing starts the sheet's exit.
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
    var selected by remember { mutableIntStateOf(0) }
    val allVideos = workout.videos
    val videos = AlarmVipManager.currentVipData()?.resource?.Video ?: emptyMap()
    val config = workout.resourceConfig.getOrNull(selected) ?: workout.resourceConfig.first()
    val shown = config.ids.mapNotNull { videos[it] }
    LibraryDetailLayout(
        title = workout.featureTitle,
        description = workout.description,
        tabs = workout.resourceConfig.map { it.title },
        selectedTab = selected,
        onTab = { selected = it },
        rows = shown.map { LibraryRow(it.name, durationLabel(it.duration), it.coverUrl, it.lock) },
        onRow = { index ->
            val video = shown[index]
            if (unlockOrOffer(video.lock, DisplayTiming.Workout)) onSelect(allVideos.indexOf(video))
        },
        onClose = { visibleState.targetState = false },
        bottomSpace = bottomOffset.dp,
    )
}
