package life.enerjoy.alarm.main.library.audio.meditation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.unit.dp
import app.audio.AudioPlayerViewModel
import app.subscription.DisplayTiming
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.main.library.audio.LibraryDetailLayout
import life.enerjoy.alarm.main.library.audio.LibraryRow
import life.enerjoy.alarm.main.library.audio.durationLabel
import life.enerjoy.alarm.main.library.audio.offerSubscription
import ui.actions.audioItem
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.padding
import life.enerjoy.alarm.routine.data.configs.Meditation
import resources.ResourceIdPicker

/**
 * The meditation's categories and audios; tapping an audio calls [onPlay] with its id (a locked
 * audio needs premium). Closing starts the sheet's exit ([visibleState]).
 */
@Composable
fun MeditationDetailPanel(
    meditation: Meditation,
    audioViewModel: AudioPlayerViewModel,
    meditationViewModel: ResourceIdPicker,
    scope: CoroutineScope,
    playerOffset: Animatable<Float, AnimationVector1D>,
    bottomPadding: Float,
    visibleState: MutableTransitionState<Boolean>,
    onPlay: (String) -> Unit,
) {
    val selected by meditationViewModel.selectedIndex.collectAsState()
    val config = meditation.resourceConfig.getOrNull(selected) ?: meditation.resourceConfig.first()
    val current by audioViewModel.currentAudioFlow.collectAsState()
    val playState by audioViewModel.playStateFlow.collectAsState()
    val audios = config.ids.mapNotNull { id -> AudioPlayerViewModel.findAudio(id)?.let { id to it } }
    LibraryDetailLayout(
        title = meditation.featureTitle,
        description = meditation.description,
        tabs = meditation.resourceConfig.map { it.title },
        selectedTab = selected,
        onTab = { meditationViewModel.onAction(it) },
        rows = audios.map { (_, audio) ->
            LibraryRow(audio.name, durationLabel(audio.duration), audio.smallPictureUrl, audio.lock)
        },
        onRow = {},
        onClose = { visibleState.targetState = false },
        bottomSpace = bottomPadding.dp,
        // the first commit's row (ui.actions.audioItem) decides whether a locked audio plays or offers the subscription
        rowContent = { index ->
            val (id, audio) = audios[index]
            audioItem(Modifier.padding(horizontal = 20.dp), audio, if (current?.id == id) playState else null, false, id,
                { timing -> offerSubscription(timing) }, { onPlay(id) }, DisplayTiming.Meditation)
        },
    )
}
