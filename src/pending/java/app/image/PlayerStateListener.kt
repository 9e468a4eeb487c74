/*
 * Passes player events into two MutableState2 holders and the caller's lambdas. The playback state
 * and the buffering flag are written directly, while the start of playing, loading changes, the
 * end and errors reach the callbacks.
 */
package app.image

import androidx.media3.common.PlaybackException
import app.core2.MutableState2
import media.PlayerListener

class PlayerStateListener(
    val onEnded: () -> Unit,
    val playbackState: MutableState2,
    val buffering: MutableState2,
    val onPlaying: () -> Unit,
    val onError: (message: String) -> Unit,
    val onLoading: (isLoading: Boolean) -> Unit,
) : PlayerListener {
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            onPlaying()
        }
    }

    override fun onLoadingChanged(isLoading: Boolean) {
        buffering.value = isLoading
        onLoading(isLoading)
    }

    /**
     * Both this method and onLoadingChanged write buffering, so the last event wins. Here 2 sets
     * it, 3 clears it, and other states leave it unchanged.
     */
    override fun onPlaybackStateChanged(state: Int) {
        playbackState.value = state
        if (state == 4) onEnded()
        when (state) {
            2 -> buffering.value = true
            3 -> buffering.value = false
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        onError(error.message ?: "")
        // After an error, the state is set to 4, the value that triggers onEnded above, but
        // onEnded is not called here.
        playbackState.value = 4
    }
}
