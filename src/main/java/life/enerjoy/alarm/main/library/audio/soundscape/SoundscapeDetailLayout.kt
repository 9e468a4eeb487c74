package life.enerjoy.alarm.main.library.audio.soundscape

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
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
import life.enerjoy.alarm.routine.data.configs.Soundscape
import resources.ResourceIdPicker

/**
 * The soundscape's categories and sounds; a tab tap goes to [onAction] with its index, a sound
 * plays in [audioViewModel] (a locked sound needs premium). Closing starts the sheet's exit.
 */
@Composable
fun SoundscapeDetailLayout(
    soundscape: Soundscape,
    audioViewModel: AudioPlayerViewModel,
    soundscapeViewModel: ResourceIdPicker,
    scope: CoroutineScope,
    bottomPadding: Animatable<Float, AnimationVector1D>,
    bottomSpacing: Dp,
    visibleState: MutableTransitionState<Boolean>,
    onAction: (Any) -> Unit,
) {
    val context = LocalContext.current
    val selected by soundscapeViewModel.selectedIndex.collectAsState()
    val config = soundscape.resourceConfig.getOrNull(selected) ?: soundscape.resourceConfig.first()
    val current by audioViewModel.currentAudioFlow.collectAsState()
    val playState by audioViewModel.playStateFlow.collectAsState()
    val audios = config.ids.mapNotNull { id -> AudioPlayerViewModel.findAudio(id)?.let { id to it } }
    LibraryDetailLayout(
        title = soundscape.featureTitle,
        description = soundscape.description,
        tabs = soundscape.resourceConfig.map { it.title },
        selectedTab = selected,
        onTab = { onAction(it) },
        rows = audios.map { (_, audio) ->
            LibraryRow(audio.name, durationLabel(audio.duration), audio.smallPictureUrl, audio.lock)
        },
        onRow = {},
        onClose = { visibleState.targetState = false },
        bottomSpace = bottomSpacing,
        // the first commit's row (ui.actions.audioItem) decides whether a locked audio plays or offers the subscription
        rowContent = { index ->
            val (id, audio) = audios[index]
            audioItem(Modifier.padding(horizontal = 20.dp), audio, if (current?.id == id) playState else null, false, id,
                { timing -> offerSubscription(timing) }, { audioViewModel.play(context, audio, id) }, DisplayTiming.Soundscape)
        },
    )
}
