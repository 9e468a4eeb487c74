/*
 * Draws one 1-pixel dashed line in the given color across the top edge of a draw area, for use as
 * a drawing lambda.
 */
package app.challenge.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope

class DashedLineDrawer(
    val dashLength: Float,
    val gapLength: Float,
    val lineColor: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // Dashes alternate dashLength drawn and gapLength empty, starting at phase 0 so the line
        // begins with a full dash.
        val pathEffect = PathEffect.dashPathEffect(floatArrayOf(dashLength, gapLength), 0f)
        // Horizontal dashed line along the top edge, spanning the full width
        drawScope.drawLine(
            color = Color(lineColor.toULong()),
            start = Offset(0f, 0f),
            end = Offset(drawScope.size.width, 0f),
            strokeWidth = 1f,
            pathEffect = pathEffect
        )
    }
}
