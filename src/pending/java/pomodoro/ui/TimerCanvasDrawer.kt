package pomodoro.ui

import android.text.TextPaint
import H0.c_2
import J0.d_2
import app.core2.O0_2

/**
 * Draws a ruler: a labelled major tick every interval ticks, minor ticks otherwise, then a fixed
 * centre line.
 */
class TimerCanvasDrawer(
    offsetState: O0_2, startIndex: Int, spacing: Float,
    tickCount: Int, interval: Int, lineColor: Long, strokeWidth: Float,
    strokeOffset: Float, labelFormatter: (Int) -> String,
    charWidth: Int, labelOffset: Float, labelBottom: Int,
    paint: TextPaint, subLineColor: Long, subLineLength: Float,
    subStrokeOffset: Float, baseLineColor: Long, baseLineLength: Float
) : (d_2) -> Unit {
    private val offsetState: O0_2
    private val startIndex: Int
    private val spacing: Float
    private val tickCount: Int
    private val interval: Int
    private val lineColor: Long
    private val strokeWidth: Float
    private val strokeOffset: Float
    private val labelFormatter: (Int) -> String
    private val charWidth: Int
    private val labelOffset: Float
    private val labelBottom: Int
    private val paint: TextPaint
    private val subLineColor: Long
    private val subLineLength: Float
    private val subStrokeOffset: Float
    private val baseLineColor: Long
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
    override fun invoke(drawScope: d_2) {
        // Positions and sizes are packed as two float bit patterns in one long (high word x, low word y).
        val width = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt())
        // An offset of 0 puts startIndex at the horizontal centre. For example, width 400 and
        // offset -120 put the first tick at x = 80.
        var pos = (this.offsetState.value as Number).toFloat() + width / 2.0f
        // Ticks up to two spacings past either edge are still drawn. Ticks outside are skipped but
        // still advance pos and tickIndex.
        val minX = 0.0f - this.spacing * 2.0f
        val maxX = width + this.spacing * 2.0f
        val count = this.tickCount
        // The loop runs count + 1 times because i goes from 0 to count inclusive. A negative count
        // draws no ticks, but the centre line is still drawn.
        if (count >= 0) {
            var tickIndex = this.startIndex
            var i = 0
            while (true) {
                if (minX <= pos && pos <= maxX) {
                    // interval must be non-zero, or the remainder throws ArithmeticException.
                    if (tickIndex % this.interval == 0) {
                        val strokeWidthValue = this.strokeWidth
                        val half = strokeWidthValue / 2.0f
                        // The rectangle is centred on pos with its top at y = 0. Its size is
                        // strokeWidth by strokeOffset, and the corner radius is half on both axes.
                        val l = ((pos - half).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                        val l1 = (strokeWidthValue.toRawBits().toLong() shl 32) or (this.strokeOffset.toRawBits().toLong() and 0xffffffffL)
                        val l2 = half.toRawBits().toLong()
                        val rawHalf = half.toRawBits()
                        d_2.B0(drawScope, this.lineColor, l, l1, (rawHalf.toLong() and 0xffffffffL) or (l2 shl 32), null, 240)
                        val tickLabel: Int = tickIndex
                        val s = this.labelFormatter(tickLabel)
                        // The text shift is integer arithmetic. For example, 3 chars at charWidth
                        // 9 give 27 / 2 = 13. Baseline y is height minus labelOffset minus
                        // labelBottom.
                        c_2.a(drawScope.i0().R()).drawText(s, pos - s.length * this.charWidth / 2, java.lang.Float.intBitsToFloat((drawScope.e() and 0xffffffffL).toInt()) - this.labelOffset - this.labelBottom, this.paint)
                    } else {
                        val subLen = this.subLineLength
                        val subHalf = subLen / 2.0f
                        val l = ((pos - subHalf).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
                        val l1 = (subLen.toRawBits().toLong() shl 32) or (this.subStrokeOffset.toRawBits().toLong() and 0xffffffffL)
                        val l2 = (subHalf.toRawBits().toLong() shl 32) or (subHalf.toRawBits().toLong() and 0xffffffffL)
                        d_2.B0(drawScope, this.subLineColor, l, l1, l2, null, 240)
                    }
                }
                pos += this.spacing
                tickIndex++
                if (i == count) break
                i++
            }
        }
        // The centre line ignores offsetState, so it stays at mid-width while the ticks scroll.
        val halfWidth = java.lang.Float.intBitsToFloat((drawScope.e() shr 32).toInt()) / 2.0f
        val baseH = this.baseLineLength
        val baseHalf = baseH / 2.0f
        val l = ((halfWidth - baseHalf).toRawBits().toLong() shl 32) or (0.0f.toRawBits().toLong() and 0xffffffffL)
        val l1 = (baseH.toRawBits().toLong() shl 32) or (this.strokeOffset.toRawBits().toLong() and 0xffffffffL)
        val l2 = (baseHalf.toRawBits().toLong() shl 32) or (baseHalf.toRawBits().toLong() and 0xffffffffL)
        d_2.B0(drawScope, this.baseLineColor, l, l1, l2, null, 240)
    }
}
