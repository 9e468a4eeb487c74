package app.image

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.OptIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import app.ui.common.clickableNoIndication
import life.enerjoy.alarm.R
import media.VideoSurfaceType
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.common.util.UnstableApi
import androidx.media3.ui.PlayerView

/**
 * Plays [mediaItem] on [controller]'s player in a PlayerView without controls ([resizeMode] is a
 * PlayerView resize mode). It reports when the video is ready, when it ends, a playback error and
 * buffering changes. It plays once ready while [playWhenReady] holds; [surfaceType] picks the view drawn
 * on, and a tap on the video calls [onClick].
 */
@OptIn(UnstableApi::class)
@Composable
fun VideoPlayer(
    modifier: Modifier,
    mediaItem: UrlMediaItem,
    controller: VideoController,
    backgroundColor: Color = Color.Black,
    resizeMode: Int,
    onReady: () -> Unit = {},
    onCompleted: () -> Unit,
    onError: () -> Unit,
    onBufferingChange: (Boolean) -> Unit = {},
    playWhenReady: Boolean = true,
    surfaceType: VideoSurfaceType = VideoSurfaceType.SurfaceView,
    onClick: (() -> Unit)? = null,
) {
    val ready by rememberUpdatedState(onReady)
    val completed by rememberUpdatedState(onCompleted)
    val error by rememberUpdatedState(onError)
    val buffering by rememberUpdatedState(onBufferingChange)
    DisposableEffect(controller, mediaItem) {
        val player = controller.exoPlayer
        val listener = object : Player.Listener {
            override fun onPlaybackStateChanged(playbackState: Int) {
                buffering(playbackState == Player.STATE_BUFFERING)
                when (playbackState) {
                    Player.STATE_READY -> ready()
                    Player.STATE_ENDED -> completed()
                }
            }

            override fun onPlayerError(e: PlaybackException) = error()
        }
        player.addListener(listener)
        player.setMediaItem(MediaItem.fromUri(mediaItem.url))
        player.prepare()
        player.playWhenReady = playWhenReady
        onDispose { player.removeListener(listener) }
    }
    DisposableEffect(controller, playWhenReady) {
        controller.exoPlayer.playWhenReady = playWhenReady
        onDispose { }
    }
    AndroidView(
        modifier = if (onClick != null) modifier.clickableNoIndication(onClick) else modifier,
        factory = { context ->
            val view = if (surfaceType == VideoSurfaceType.TextureView) {
                LayoutInflater.from(context).inflate(R.layout.video_player_texture, null) as PlayerView
            } else {
                PlayerView(context)
            }
            view.apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                useController = false
                setShutterBackgroundColor(backgroundColor.toArgb())
                this.resizeMode = resizeMode
                player = controller.exoPlayer
            }
        },
        update = { it.player = controller.exoPlayer },
    )
}
