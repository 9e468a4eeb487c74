/*
 * Relays Media3 player events to UI callbacks: it reports loading changes and playback start,
 * mirrors the playback state into a Compose state, and on errors reports the message and forces
 * that state to ended.
 */
package app.ui.player

import androidx.compose.runtime.MutableState
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player

class PlayerEventListener(
    val onReady: () -> Unit,
    val playbackState: MutableState<Int?>,
    val onPlaying: () -> Unit,
    val onMessage: (String) -> Unit,
    val onLoading: (Boolean) -> Unit
) : Player.Listener {

    override fun onIsPlayingChanged(value: Boolean) {
        if (value) onPlaying()
    }

    override fun onIsLoadingChanged(value: Boolean) {
        onLoading(value)
    }

    override fun onPlaybackStateChanged(int: Int) {
        playbackState.value = int
        // Only the ended state triggers onReady.
        if (int == Player.STATE_ENDED) onReady()
    }

    override fun onPlayerError(error: PlaybackException) {
        // A null error message is reported as an empty string, and onReady is not called for
        // errors.
        onMessage(error.message ?: "")
        playbackState.value = Player.STATE_ENDED
    }
}
