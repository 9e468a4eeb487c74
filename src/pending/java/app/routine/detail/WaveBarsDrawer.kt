/*
 * Draws a row of count bars that together show progress. Each bar is solid white for the share of
 * progress that falls in its slot and translucent white for the rest.
 */
package app.routine.detail

import app.graphics.Colors
import app.graphics.draw.PaintScope

class WaveBarsDrawer(
    val barWidth: Float,
    val gap: Float,
    val progress: Float,
    val height: Float,
    val count: Int,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        val drawScope = scope as PaintScope
        var i = 0
        while (true) {
            if (i >= count) {
                return Unit
            }
            val left = (gap + barWidth) * i
            // Portion of this bar that the current progress covers.
            val filled = progress / (1.0f / count) - i
            val fraction = if (filled >= 1.0f) {
                1.0f
            } else if (filled > 0.0f) {
                Math.min(1.0f, filled)
            } else {
                0.0f
            }
            if (fraction > 0.0f) {
                val color = Colors.white
                val topLeft = packFloats(left, 0.0f)
                // Only the height goes through toPx; left, barWidth and gap are used as given.
                val heightPx = drawScope.toPx(height)
                PaintScope.fillRect(drawScope, color, topLeft, packFloats(barWidth * fraction, heightPx), 0.0f, null, 120)
            }
            val rest = (1.0f - fraction) * barWidth
            if (rest > 0.0f) {
                val color = Colors.withAlpha(0.33f, Colors.white)
                val topLeft = packFloats(barWidth * fraction + left, 0.0f)
                val heightPx = drawScope.toPx(height)
                PaintScope.fillRect(drawScope, color, topLeft, packFloats(rest, heightPx), 0.0f, null, 120)
            }
            i++
        }
    }

    // Packs two floats into one long: the first in the high bits, the second in the low bits.
    private fun packFloats(first: Float, second: Float): Long =
        (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
