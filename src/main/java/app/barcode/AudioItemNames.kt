package app.barcode

import android.content.Context
import app.audio.AudioInfo
import app.audio.AudioPlayerViewModel
import app.compose.lambdas.PlayState
import life.enerjoy.alarm.R

// Names the library mini player bar (ComposeHelper.AudioMiniPlayer) calls on the audio view model.

/** The bar's play/pause button: pauses a playing audio, else plays (resumes) [info]. */
fun AudioPlayerViewModel.togglePlay(context: Context, info: AudioInfo, state: PlayState) {
    if (state == PlayState.Playing) pause() else play(context, info.audio, info.id)
}

/** The play/pause button's icon: pause while the audio plays, else play. */
fun playIconRes(state: PlayState): Int = if (state == PlayState.Playing) R.drawable.ic_audio_pause else R.drawable.ic_audio_play
