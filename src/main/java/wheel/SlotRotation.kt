package wheel

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * Draws the edge of wheel slot [index] in its turned box: a thin light line from the centre to the
 * top, so the ten slots read as separate sectors.
 */
class SlotRotation(private val index: Int, @Suppress("unused") private val kind: Int) : (Any?) -> Any? {
    override fun invoke(receiver: Any?): Any? {
        val draw = receiver as DrawScope
        with(draw) {
            drawLine(
                color = if (index % 2 == 0) Color(0xFFE5E5EA) else Color(0xFFF0F0F0),
                start = center,
                end = Offset(center.x, 0f),
                strokeWidth = 1f,
            )
        }
        return Unit
    }
}
