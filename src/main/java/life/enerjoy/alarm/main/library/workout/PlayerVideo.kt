package life.enerjoy.alarm.main.library.workout

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.Player
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import app.image.UrlMediaItem
import app.image.rememberVideoController
import app.ui.player.PlayerViewFactory
import life.enerjoy.alarm.routine.data.configs.Video

/**
 * Full-screen player of [video] with the player's own controls; it starts at once and calls
 * [onComplete] when the video has played to its end. The player is released with the screen.
 */
@Composable
fun PlayerVideo(video: Video, onComplete: () -> Unit) {
    val context = LocalContext.current
    val controller = rememberVideoController()
    DisposableEffect(controller, video.videoUrl) {
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) onComplete()
            }
        }
        controller.player.addListener(listener)
        controller.setMediaSource(UrlMediaItem(video.videoUrl).load(context))
        controller.player.playWhenReady = true
        onDispose {
            controller.player.removeListener(listener)
            controller.exoPlayer.release()
        }
    }
    AndroidView(
        factory = { ctx ->
            PlayerViewFactory(
                ctx,
                true,
                Color.Black.value.toLong(),
                AspectRatioFrameLayout.RESIZE_MODE_FIT,
                controller
            ).invoke(ctx) as PlayerView
        },
        modifier = Modifier.fillMaxSize().background(Color.Black)
    )
}
