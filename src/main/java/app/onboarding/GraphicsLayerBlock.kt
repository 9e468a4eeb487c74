/*
 * Applies two animated floats to a Compose graphics layer, and mode decides which properties they
 * drive. In most modes the first value sets alpha and the second sets a vertical offset in dp,
 * converted by density. Mode 3 shrinks that offset to 80 percent, mode 5 uses it as raw pixels,
 * mode 6 swaps the two roles, and mode 14 uses the first value as a uniform scale.
 */
package app.onboarding

import androidx.compose.animation.core.Animatable
import androidx.compose.ui.graphics.GraphicsLayerScope

internal class GraphicsLayerBlock(
    private val scaleState: Animatable<Float, *>,
    private val alphaState: Animatable<Float, *>,
    private val mode: Int,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        when (mode) {
            0, 1, 2,
            4,
            7, 8, 9,
            10, 11, 12,
            13,15,16,17 -> {
                graphicsLayer.alpha = scaleState.value
                val floatValue = alphaState.value
                // offset is given in dp and converted to pixels
                graphicsLayer.translationY = graphicsLayer.density * floatValue
            }

            3 -> {
                graphicsLayer.alpha = scaleState.value
                val floatValue = alphaState.value
                // Example: an offset of 10 at density 2.0 moves the layer 16 pixels instead of 20.
                graphicsLayer.translationY = graphicsLayer.density * floatValue * 0.8f
            }

            5 -> {
                graphicsLayer.alpha = scaleState.value
                // There is no density factor here, so the value is taken directly as pixels.
                graphicsLayer.translationY = alphaState.value
            }

            6 -> {
                // Here scaleState drives translationY in pixels and alphaState drives alpha.
                graphicsLayer.translationY = scaleState.value
                graphicsLayer.alpha = alphaState.value
            }

            14 -> {
                val scale = scaleState
                graphicsLayer.scaleX = scale.value
                graphicsLayer.scaleY = scale.value
                graphicsLayer.alpha = alphaState.value
            }

            else -> {
                graphicsLayer.alpha = scaleState.value
                val floatValue = alphaState.value
                graphicsLayer.translationY = graphicsLayer.density * floatValue
            }
        }
    }
}
