@file:Suppress("ClassName", "UNUSED_PARAMETER")

package oi

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.compose.compose
import app.media.VideoPlayer
import app.media.VideoSource

/** The video player of a [VideoSource] ([autoPlay]) on [background] (the help center's video rows). */
fun HelpCenterVideo(
    modifier: Modifier, source: VideoSource, controller: Any?, loop: Boolean, autoPlay: Boolean, placeholder: Any?,
    background: Color, resizeMode: Int, onEnd: Any?, onStart: Any?, onError: Any?, extra: Any?, composer: Composer,
    changed: Int, changed1: Int, defaults: Int,
) {
    composer.compose { VideoPlayer(modifier, source, autoPlay, background) }
}
