/*
 * Draws a scrolling ruler as a DrawScope lambda. The value of offsetState shifts every tick, and
 * with an offset of 0 firstTick sits at the view's center. Ticks run from firstTick in steps of
 * stepSize, tickSpacing pixels apart. Values that are multiples of majorEvery * stepSize are drawn
 * longer, in majorColor, and labelled through labelFormatter. Horizontal rulers raise ticks from
 * the bottom edge and vertical ones extend right from the left edge. An optional highlightTick
 * fills a band between the center and that tick's position.
 */
package app.progress2

import android.text.TextPaint
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

class RulerDrawer(
    private val orientation: Orientation,
    private val offsetState: MutableState<Float>,
    private val firstTick: Int,
    private val tickSpacing: Float,
    private val tickCount: Int,
    private val majorEvery: Int,
    private val stepSize: Int,
    private val majorColor: Color,
    private val tickLength: Float,
    private val strokeWidth: Float,
    private val labelFormatter: (Int) -> String,
    private val labelOffset: Float,
    private val labelGap: Int,
    private val labelPaint: TextPaint,
    private val minorColor: Color,
    private val minorLength: Float,
    private val minorStrokeWidth: Float,
    private val labelCharWidth: Int,
    private val highlightTick: Int?,
) : (DrawScope) -> Unit {

    override fun invoke(scope: DrawScope) {
        val length = when (orientation) {
            Orientation.Horizontal -> scope.size.width
            Orientation.Vertical -> scope.size.height
        }
        val center = length / 2f
        // The first tick starts at the center plus the scroll offset, so a negative offset moves
        // later ticks toward and past the center.
        var position = offsetState.value + center

        // Ticks within two spacings outside the visible area are still drawn
        val start = 0 - 2 * tickSpacing
        val end = length + 2 * tickSpacing

        var tickValue = firstTick
        // The range is inclusive, so tickCount + 1 ticks are stepped. Ticks outside the band are
        // not drawn but still advance position and value.
        for (i in 0..tickCount) {
            if (position in start..end) {
                // The test uses the absolute value, not the index. For example, stepSize 10 and
                // majorEvery 5 make 0, 50 and 100 major. If firstTick is not a multiple of
                // stepSize, no tick may be major. A zero product throws ArithmeticException.
                val isMajor = tickValue % (majorEvery * stepSize) == 0
                when (orientation) {
                    Orientation.Horizontal -> {
                        if (isMajor) {
                            scope.drawLine(
                                color = majorColor,
                                start = Offset(position, scope.size.height),
                                end = Offset(position, scope.size.height - tickLength),
                                strokeWidth = strokeWidth,
                                cap = StrokeCap.Butt,
                            )
                            // Centring uses an estimate, character count times labelCharWidth
                            // halved in Int arithmetic, instead of measuring with labelPaint. For
                            // example, 3 characters at width 9 give 27 / 2 = 13 pixels left of the
                            // tick. The baseline sits labelOffset + labelGap above the bottom.
                            val label = labelFormatter(tickValue)
                            scope.drawIntoCanvas { canvas ->
                                canvas.nativeCanvas.drawText(
                                    label,
                                    position - label.length * labelCharWidth / 2,
                                    scope.size.height - labelOffset - labelGap,
                                    labelPaint
                                )
                            }
                        } else {
                            scope.drawLine(
                                color = minorColor,
                                start = Offset(position, scope.size.height),
                                end = Offset(position, scope.size.height - minorLength),
                                strokeWidth = minorStrokeWidth,
                                cap = StrokeCap.Butt,
                            )
                        }
                    }
                    Orientation.Vertical -> {
                        if (isMajor) {
                            scope.drawLine(
                                color = majorColor,
                                start = Offset(0f, position),
                                end = Offset(tickLength, position),
                                strokeWidth = strokeWidth,
                                cap = StrokeCap.Butt,
                            )
                            // Labels start at x = labelOffset, beyond ticks shorter than that. The
                            // baseline moves down by labelGap / 2 in Int division, e.g. 5 gives 2.
                            val label = labelFormatter(tickValue)
                            scope.drawIntoCanvas { canvas ->
                                canvas.nativeCanvas.drawText(
                                    label,
                                    labelOffset,
                                    position + labelGap / 2,
                                    labelPaint
                                )
                            }
                        } else {
                            scope.drawLine(
                                color = minorColor,
                                start = Offset(0f, position),
                                end = Offset(minorLength, position),
                                strokeWidth = minorStrokeWidth,
                                cap = StrokeCap.Butt,
                            )
                        }
                    }
                }
            }
            // Spacing and value advance together, so tick i sits at offset + center + i *
            // tickSpacing and has the value firstTick + i * stepSize.
            position += tickSpacing
            tickValue += stepSize
        }

        val highlight = highlightTick
        if (highlight != null) {
            // Uses the same placement as the loop, but (highlight - firstTick) / stepSize is Int
            // division, so a value between ticks truncates toward zero. For example, firstTick 0,
            // stepSize 10 and highlight 25 give 2 steps, which is 2 * tickSpacing from the first
            // tick.
            val highlightPos =
                (highlight - firstTick) / stepSize * tickSpacing + (offsetState.value + center)
            // Clamping keeps the band inside the view when the highlighted tick has scrolled off
            // either edge.
            val clampedPos = highlightPos.coerceIn(0f..length)
            // Highlighted band spans between the center and the highlighted tick
            val highlightStart = minOf(center, clampedPos)
            val highlightEnd = maxOf(center, clampedPos)
            when (orientation) {
                Orientation.Horizontal -> {
                    // The band is minorLength tall along the bottom edge, matching the height of
                    // the minor ticks.
                    scope.drawRect(
                        color = Color(126, 76, 238, 255),
                        topLeft = Offset(highlightStart, scope.size.height - minorLength),
                        size = Size(highlightEnd - highlightStart, minorLength),
                        alpha = 0.06f,
                    )
                }
                Orientation.Vertical -> {
                    // The band is minorLength wide from the left edge, covering the minor ticks
                    // between the center and the highlight.
                    scope.drawRect(
                        color = Color(126, 76, 238, 255),
                        topLeft = Offset(0f, highlightStart),
                        size = Size(minorLength, highlightEnd - highlightStart),
                        alpha = 0.5f,
                    )
                }
            }
        }
    }
}
