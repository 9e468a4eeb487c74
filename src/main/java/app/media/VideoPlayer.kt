package app.media

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.image.UrlMediaItem
import app.image.rememberVideoController

/** A video to play: a file path (a cached video) or a url. */
class VideoSource(val uri: String)

/** Plays [source] without controls on [backgroundColor]; with [autoPlay] it starts once ready (the player always does). */
@Suppress("UNUSED_PARAMETER")
@Composable
fun VideoPlayer(modifier: Modifier, source: VideoSource, autoPlay: Boolean, backgroundColor: Color) {
    app.image.VideoPlayer(modifier, UrlMediaItem(source.uri), rememberVideoController(), backgroundColor, 0, {}, {}, {}, {})
}
