/*
 * Draws a bar chart into a DrawScope: three dashed grid lines, one bar per value with a label
 * under it, an optional marker line over one bar, and a solid baseline over the bars. The class is
 * a (DrawScope) -> Unit, so an instance can be passed straight to a Canvas as onDraw. All dp sizes
 * become pixels at draw time using the scope's density. The first and last bars sit gap dp in from
 * the edges, and the leftover width is shared evenly between bars.
 */
package focus

import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

class BarChartCanvas(
        private val labelPadding: Int,
        private val barWidth: Float,
        private val values: ArrayList<Int>,
        private val gap: Float,
        private val targetValue: Int,
        private val maxValue: Float,
        private val gridColor: Color,
        private val dashEffect: PathEffect,
        private val highlightIndex: Int?,
        private val barColor: Color,
        private val labels: ArrayList<String>,
        private val labelPaint: Paint,
) : (DrawScope) -> Unit {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val barWidthPx = barWidth.dp.toPx()
            val gapPx = gap.dp.toPx()
            val bottomArea = labelPadding.dp.toPx()
            val topArea = 60.dp.toPx()
            // This is the vertical room for bars after 60dp is reserved on top and labelPadding dp
            // is reserved for labels below. A value equal to maxValue reaches exactly topArea.
            val scaleHeight = size.height - topArea - bottomArea
            val totalBarsWidth = size.width - (barWidthPx * values.size)
            val availableSpace = totalBarsWidth - (gapPx * 2)
            // This is the space between neighbouring bars. For example, 360px wide with 7 bars of
            // 16px and 8px gaps gives (360 - 112 - 16) / 6 ≈ 38.67px. With one value this divides
            // by zero, but spacing then goes unused because index 0 takes the first branch below.
            val spacing = availableSpace / (values.size - 1)
            val dashed = dashEffect
            // Bars grow up from the baseline. With targetValue equal to maxValue, this line sits a
            // third of scaleHeight below the top line, where a bar at two-thirds of maxValue ends.
            // y_50 marks one-third.
            val y_quota = targetValue / 3.0f / maxValue * scaleHeight + topArea
            val y_50 = targetValue * 2 / 3.0f / maxValue * scaleHeight + topArea
            val y_baseline = size.height - bottomArea
            drawLine(color = gridColor, start = Offset(0f, topArea), end = Offset(size.width, topArea), strokeWidth = 1.dp.toPx(), pathEffect = dashed)
            drawLine(color = gridColor, start = Offset(0f, y_quota), end = Offset(size.width, y_quota), strokeWidth = 1.dp.toPx(), pathEffect = dashed)
            drawLine(color = gridColor, start = Offset(0f, y_50), end = Offset(size.width, y_50), strokeWidth = 1.dp.toPx(), pathEffect = dashed)
            // labels must have at least values.size entries, because each bar's label is read by
            // the same index.
            values.forEachIndexed { index, valueInt ->
                val value = valueInt.toFloat()
                val barHeight = (value * scaleHeight / maxValue)
                // The last-bar branch agrees with the general formula: 8 + (16 + 38.67) × 6 = 336
                // = 360 - 16 - 8.
                val xOffset = when {
                    index == 0 -> gap.dp.toPx() // margem inicial na ponta
                    index == values.size - 1 -> size.width - barWidth.dp.toPx() - gap.dp.toPx()
                    else -> gap.dp.toPx() +
                            (barWidth.dp.toPx() + spacing) * index
                }
                // Marker line over the selected bar
                if (highlightIndex != null && highlightIndex == index) {
                    // The marker runs through the bar's centre, from the top edge to 7dp below the
                    // baseline.
                    drawLine(
                            color = gridColor,
                            start = Offset(xOffset + barWidth.dp.toPx() / 2, 0f),
                            end = Offset(xOffset + barWidth.dp.toPx() / 2, y_baseline + 7.dp.toPx()),
                            strokeWidth = 1.dp.toPx()
                    )
                }
                // Bar
                val yOffset = size.height - barHeight - bottomArea
                drawRoundRect(
                        color = barColor,
                        topLeft = Offset(xOffset, yOffset),
                        size = Size(barWidth.dp.toPx(), barHeight),
                        cornerRadius = CornerRadius(4.dp.toPx(), 4.dp.toPx())
                )

                // Desenha "metade" da barra
                val halfHeight = barHeight * 0.5f
                // Drawing a plain rect over the lower half squares off the rounded bottom corners,
                // so only the top corners stay rounded.
                drawRect(
                        color = barColor,
                        topLeft = Offset(xOffset, size.height - halfHeight - bottomArea),
                        size = Size(barWidth.dp.toPx(), halfHeight)
                )
                // Label
                drawContext.canvas.nativeCanvas.drawText(
                        labels[index],
                        xOffset + barWidth.dp.toPx() / 2,
                        size.height - 10.dp.toPx(),
                        labelPaint,
                )
            }
            // Baseline drawn LAST, on top of bars
            drawLine(
                    color = gridColor,
                    start = Offset(0f, y_baseline),
                    end = Offset(size.width, y_baseline),
                    strokeWidth = 1.dp.toPx()
            )
        }
    }
}
