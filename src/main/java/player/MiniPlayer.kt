package player

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.audio.AudioMiniPlayer
import app.audio.AudioPlayerViewModel
import app.compose.lambdas.PlayState

/** The mini player bar of the audio that is loaded (AudioMiniPlayer); nothing while none is. */
@Composable
fun MiniPlayer(modifier: Modifier, playState: PlayState, viewModel: AudioPlayerViewModel, onClick: () -> Unit) {
    val audio by viewModel.currentAudioFlow.collectAsState()
    AudioMiniPlayer(modifier, audio, viewModel, onClick)
}
