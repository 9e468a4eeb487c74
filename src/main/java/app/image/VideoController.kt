package app.image

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class VideoController(
    val player: ExoPlayer,
    val lifecycle: LifecycleOwner,
) {
    val position = MutableStateFlow(0L)
    val ready = MutableStateFlow(false)
    private var positionUpdaterAdded = false

    val exoPlayer: ExoPlayer get() = player

    /**
     * The updater starts lazily within the lifecycle's scope. A listener wrapping it is added to
     * the player.
     */
    fun getPositionState(): StateFlow<Long> {
        // The updater is already set up, so no new updater is started.
        if (positionUpdaterAdded) return position
        positionUpdaterAdded = true
        // Once started (when the player first plays), the position is read every 200 ms while
        // the lifecycle's scope lives.
        val coroutine = lifecycle.lifecycleScope.launch(start = CoroutineStart.LAZY) {
            while (isActive) {
                position.value = player.currentPosition
                delay(200L)
            }
        }

        val listener = BooleanListener(coroutine, 1)
        player.addListener(listener)

        return position
    }

    fun setMuted(muted: Boolean) {
        // The volume is either 0 or full; the player keeps it within [0, 1] and ignores an
        // unchanged value.
        val volume = if (muted) 0f else 1f
        player.volume = volume
    }

    fun setMediaSource(source: MediaSource) {
        player.setMediaSource(source)
        // Preparing right after setting the source makes the player start loading the new media.
        player.prepare()
    }
}

/**
 * A [VideoController] over a new player, kept across recompositions; its ready state follows
 * whether the player plays. The caller releases the player (exoPlayer.release()) when done.
 */
@Composable
fun rememberVideoController(): VideoController {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val controller = remember {
        VideoController(ExoPlayer.Builder(context).build(), lifecycleOwner).also {
            it.player.addListener(BooleanListener(it, 0))
        }
    }
    return controller
}
