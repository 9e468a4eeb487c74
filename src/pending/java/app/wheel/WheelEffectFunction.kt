/*
 * Serves as either a draw block or a graphics-layer block, depending on kind. Kind 0 casts its
 * target to DrawScope and draws ten white rays; every other kind casts it to GraphicsLayerScope
 * and sets rotation and scale from progress. A target of the wrong scope type throws
 * ClassCastException.
 */
package app.wheel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import app.ui.scaledDp
import kotlin.math.cos
import kotlin.math.sin

/**
 * Drawing and layer blocks driven by [progress]: kind 0 draws ten rays from the
 * centre of a canvas, the other kinds tilt and enlarge a graphics layer.
 */
class WheelEffectFunction(private val progress: Float, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(target: Any?) {
        when (kind) {
            0 -> with(target as DrawScope) {
                val centerX = size.width / 2
                val centerY = size.height / 2
                // The radius comes from the width alone, so on a canvas taller than it is wide the
                // rays stop short of the top and bottom edges.
                val radius = size.width / 2
                // Ten rays, 36 degrees apart, shifted back by half a sector.
                for (i in 0 until 10) {
                    // Example: i = 0 gives -18°, i = 1 gives 18°, and i = 9 gives 306°; because y
                    // grows downward, larger angles turn clockwise.
                    val angle = (i * 36f - 18f).toDouble()
                    val endX = cos(Math.toRadians(angle)).toFloat() * radius + centerX
                    val endY = sin(Math.toRadians(angle)).toFloat() * radius + centerY
                    drawLine(
                        color = Color.White,
                        start = Offset(centerX, centerY),
                        end = Offset(endX, endY),
                        strokeWidth = scaledDp(3f, progress).toPx(),
                    )
                }
            }
            1 -> with(target as GraphicsLayerScope) {
                // Kinds 1 to 4 and the fallback differ only in this factor; at progress 1 this one
                // tilts the layer by -17°.
                rotationZ = -17f * progress
                // Scale runs from 1 at progress 0 to 1.2 at progress 1.
                val scale = progress * 0.2f + 1f
                scaleX = scale
                scaleY = scale
            }
            2 -> with(target as GraphicsLayerScope) {
                rotationZ = 2f * progress
                val scale = progress * 0.2f + 1f
                scaleX = scale
                scaleY = scale
            }
            3 -> with(target as GraphicsLayerScope) {
                rotationZ = 12f * progress
                val scale = progress * 0.2f + 1f
                scaleX = scale
                scaleY = scale
            }
            4 -> with(target as GraphicsLayerScope) {
                rotationZ = -13f * progress
                val scale = progress * 0.2f + 1f
                scaleX = scale
                scaleY = scale
            }
            else -> with(target as GraphicsLayerScope) {
                rotationZ = 5f * progress
                val scale = progress * 0.2f + 1f
                scaleX = scale
                scaleY = scale
            }
        }
    }
}
