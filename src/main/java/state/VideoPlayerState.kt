package state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import app.image.VideoController
import app.image.rememberVideoController

/** A [VideoController] owned by the calling screen: its player is released when the screen leaves. */
@Composable
fun rememberVideoPlayerState(): VideoController {
    val controller = rememberVideoController()
    DisposableEffect(controller) { onDispose { controller.exoPlayer.release() } }
    return controller
}
