package animation

import draw.DrawScope
import graphics.DrawTransformer
import runtime.MutableState
import kotlin.math.sin

/**
 * Draws a sine wave at [level] of the height, filled with vertical lines down to the bottom
 * and shifted horizontally by the value of [state].
 */
class WaveDrawBlock(
    private val level: Float,
    private val state: MutableState<Float>,
    private val color: Long
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        // size packs two floats as raw bits: width in the high 32 bits, height in the low 32.
        val width = Float.fromBits((drawScope.size shr 32).toInt())
        val height = Float.fromBits((drawScope.size and 4294967295L).toInt())
        val amplitude = drawScope.toPx(5)
        val heightY = (1 - level) * height

        val canvas = drawScope.drawContext.canvas as DrawTransformer
        // Every translate and inset is undone in a finally block, so later drawing in this scope
        // is not shifted even if drawing throws.
        canvas.translate(0f, heightY)
        try {
            val scrollOffset = -state.value
            canvas.inset(scrollOffset, 0f, 0f, 0f)
            try {
                // Runs state.value extra columns because the inset moves the origin left by that
                // much.
                for (x in 0 until (width + state.value).toInt()) {
                    val xf = x.toFloat()
                    // One full period every 1000 px; adding state.value scrolls the wave.
                    val y = sin(6.283185307179586 / 1000f * (state.value + xf)).toFloat() * amplitude
                    // Offsets are packed as x in the high and y in the low 32 bits
                    val startOffset = (xf.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 4294967295L)
                    val endOffset = (xf.toRawBits().toLong() shl 32) or (height.toRawBits().toLong() and 4294967295L)
                    drawScope.drawPoint(color, startOffset, endOffset, 2f)
                }
            } finally {
                canvas.inset(-scrollOffset, -0.0f, -0.0f, -0.0f)
            }
        } finally {
            canvas.translate(-0.0f, -heightY)
        }
    }
}
