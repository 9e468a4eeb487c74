/*
 * Draws a horizontal ruler of ticks that scrolls with offsetState. Tick positions start at the
 * offset plus half the canvas width and step right by spacing. Every interval-th tick becomes a
 * long labelled mark and the others become short marks. Ticks outside the canvas, widened by two
 * spacings on each side, are skipped but still advance position and index. A fixed marker is drawn
 * at the horizontal centre last, over the ticks.
 */
package pomodoro.ui

import android.text.TextPaint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.runtime.State

class TimerCanvasDrawer(
    offsetState: State<*>, startIndex: Int, spacing: Float,
    tickCount: Int, interval: Int, lineColor: Color, strokeWidth: Float,
    strokeOffset: Float, labelFormatter: (Int) -> String,
    charWidth: Int, labelOffset: Float, labelBottom: Int,
    paint: TextPaint, subLineColor: Color, subLineLength: Float,
    subStrokeOffset: Float, baseLineColor: Color, baseLineLength: Float
) : (DrawScope) -> Unit {
    private val offsetState: State<*>
    private val startIndex: Int
    private val spacing: Float
    private val tickCount: Int
    private val interval: Int
    private val lineColor: Color
    private val strokeWidth: Float
    private val strokeOffset: Float
    private val labelFormatter: (Int) -> String
    private val charWidth: Int
    private val labelOffset: Float
    private val labelBottom: Int
    private val paint: TextPaint
    private val subLineColor: Color
    private val subLineLength: Float
    private val subStrokeOffset: Float
    private val baseLineColor: Color
    private val baseLineLength: Float
    init {
        this.offsetState = offsetState
        this.startIndex = startIndex
        this.spacing = spacing
        this.tickCount = tickCount
        this.interval = interval
        this.lineColor = lineColor
        this.strokeWidth = strokeWidth
        this.strokeOffset = strokeOffset
        this.labelFormatter = labelFormatter
        this.charWidth = charWidth
        this.labelOffset = labelOffset
        this.labelBottom = labelBottom
        this.paint = paint
        this.subLineColor = subLineColor
        this.subLineLength = subLineLength
        this.subStrokeOffset = subStrokeOffset
        this.baseLineColor = baseLineColor
        this.baseLineLength = baseLineLength
    }
    override fun invoke(drawScope: DrawScope) {
        val width = drawScope.size.width
        // Example: width 300 and offset -50 put the first tick at x 100; with spacing 10 the next
        // ones are at 110, then 120.
        var pos = (this.offsetState.value as Number).toFloat() + width / 2.0f
        val minX = 0.0f - this.spacing * 2.0f
        val maxX = width + this.spacing * 2.0f
        val count = this.tickCount
        // The loop runs count + 1 times, for i from 0 to count inclusive, since the break comes
        // after drawing. A negative count draws no ticks, but the centre marker is still drawn.
        if (count >= 0) {
            var tickIndex = this.startIndex
            var i = 0
            while (true) {
                if (minX <= pos && pos <= maxX) {
                    // interval must not be zero, or the modulo throws. With startIndex 0 and
                    // interval 5, indices 0, 5 and 10 get labels.
                    if (tickIndex % this.interval == 0) {
                        val strokeWidthValue = this.strokeWidth
                        val half = strokeWidthValue / 2.0f
                        drawScope.drawRoundRect(this.lineColor, Offset(pos - half, 0.0f), Size(strokeWidthValue, this.strokeOffset), CornerRadius(half, half))
                        val tickLabel: Int = tickIndex
                        val s = this.labelFormatter(tickLabel)
                        // Text width is estimated as length times charWidth, halved in integer
                        // arithmetic, so "25" with charWidth 9 starts 9 px left of the tick. The
                        // baseline sits labelOffset plus labelBottom above the bottom edge.
                        drawScope.drawContext.canvas.nativeCanvas.drawText(s, pos - s.length * this.charWidth / 2, drawScope.size.height - this.labelOffset - this.labelBottom, this.paint)
                    } else {
                        val subLen = this.subLineLength
                        val subHalf = subLen / 2.0f
                        drawScope.drawRoundRect(this.subLineColor, Offset(pos - subHalf, 0.0f), Size(subLen, this.subStrokeOffset), CornerRadius(subHalf, subHalf))
                    }
                }
                pos += this.spacing
                tickIndex++
                if (i == count) break
                i++
            }
        }
        // Drawn after the loop, at the centre regardless of offset, with the major tick height
        // strokeOffset.
        val halfWidth = drawScope.size.width / 2.0f
        val baseH = this.baseLineLength
        val baseHalf = baseH / 2.0f
        drawScope.drawRoundRect(this.baseLineColor, Offset(halfWidth - baseHalf, 0.0f), Size(baseH, this.strokeOffset), CornerRadius(baseHalf, baseHalf))
    }
}
