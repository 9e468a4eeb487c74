/*
 * Adapts PlayerListener callbacks to four lambdas. Loading and shuffle flags pass through
 * unchanged, onEnded fires only for the ended state, and onError fires for any player error.
 */
package app.compose.lambdas

import androidx.media3.common.PlaybackException

import app.player.PlayerListener

class PlayerEventListener(
    val onEnded: () -> Unit,
    val onError: () -> Unit,
    val onLoadingChanged: (Boolean) -> Unit,
    val onShuffleChanged: (Boolean) -> Unit,
) : PlayerListener {
    override fun onIsLoadingChanged(isLoading: Boolean) {
        onLoadingChanged(isLoading)
    }

    /**
     * Every other state is ignored.
     */
    override fun onPlaybackStateChanged(state: Int) {
        // 4 is the ended state
        if (state == 4) {
            onEnded()
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // The PlaybackException is dropped, so onError gets no details.
        onError()
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        onShuffleChanged(shuffleModeEnabled)
    }
}
