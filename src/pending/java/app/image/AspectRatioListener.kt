/*
 * Keeps an AspectRatioFrameLayout's shape in step with the video size the player reports, scaling
 * width over height by the pixel ratio.
 */
package app.image

import androidx.media3.ui.AspectRatioFrameLayout
import media.PlayerListener
import media.VideoSize

class AspectRatioListener(
    val frameLayout: AspectRatioFrameLayout,
) : PlayerListener {
    override fun onVideoSizeChanged(videoSize: VideoSize) {
        val width = videoSize.width
        val height = videoSize.height
        // Sizes of zero are skipped, so there is no division by zero. For example, 1920×1080 with
        // a pixel ratio of 1 gives about 1.78.
        if (width > 0 && height > 0) {
            val ratio =
                (width.toFloat() / height.toFloat()) * videoSize.pixelRatio
            if (ratio > 0f) {
                frameLayout.setAspectRatio(ratio)
            }
        }
    }
}
