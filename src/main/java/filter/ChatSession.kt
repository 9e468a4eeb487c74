package filter

import android.content.Context
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import app.image.ImageSource

/**
 * One audio player: an [ExoPlayer] that plays the sources handed to [load] (or [play]) and reports
 * through the callbacks given to [setListeners].
 */
class ChatSession(private val context: Context) {
    val exoPlayer: ExoPlayer = ExoPlayer.Builder(context).build()
    val player: ExoPlayer get() = exoPlayer

    private var listener: Player.Listener? = null

    /**
     * [onEnded] runs when a track played to its end, [onError] when playback failed,
     * [onPlayingChanged] with whether the player plays, [onLoadingChanged] with whether it loads.
     */
    fun setListeners(
        onEnded: () -> Any?,
        onError: () -> Any?,
        onPlayingChanged: (Boolean) -> Any?,
        onLoadingChanged: (Boolean) -> Any?,
    ) {
        listener?.let { exoPlayer.removeListener(it) }
        val newListener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onEnded()
            }

            override fun onPlayerError(error: PlaybackException) {
                onError()
            }

            override fun onIsPlayingChanged(isPlaying: Boolean) {
                onPlayingChanged(isPlaying)
            }

            override fun onIsLoadingChanged(isLoading: Boolean) {
                onLoadingChanged(isLoading)
            }
        }
        exoPlayer.addListener(newListener)
        listener = newListener
    }

    /** Replaces what the player plays with [source] and starts loading it. */
    fun load(source: ImageSource) {
        exoPlayer.setMediaSource(source.load(context))
        exoPlayer.prepare()
    }

    fun play(source: ImageSource) = load(source)

    /** The playing position in milliseconds, while [trackPosition] runs (the library mini player's progress). */
    val position = kotlinx.coroutines.flow.MutableStateFlow(0f)

    /** Keeps [position] at [player]'s position until the calling scope ends. */
    suspend fun trackPosition(player: Player) {
        while (true) {
            position.value = player.currentPosition.toFloat()
            kotlinx.coroutines.delay(200)
        }
    }

    fun release() {
        exoPlayer.release()
    }
}
