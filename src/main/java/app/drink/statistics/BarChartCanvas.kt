/*
 * Draws a bar chart into a Compose DrawScope, and as a Function1<DrawScope, Unit> it can be passed
 * wherever a draw lambda is expected. Every dp size is turned into pixels on each call. Later
 * shapes paint over earlier ones, so the order is fixed: grid lines first, then for each value an
 * optional marker, the bar and its label, then the baseline, and last the optional highlight line.
 */
package app.drink.statistics

import android.graphics.Paint
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.dp

/**
 * values and labels are read by the same index, so labels needs at least as many entries as
 * values; maxValue divides every bar and grid height.
 */
class BarChartCanvas(
    private val paddingDp: Int,
    private val itemSpacing: Float,
    private val values: List<Number>,
    private val labelMargin: Float,
    private val gridLines: Int,
    private val maxValue: Float,
    private val lineColor: Long,
    private val strokeStyle: PathEffect,
    private val highlightFraction: Float?,
    private val highlightIndex: Int?,
    private val barColor: Long,
    private val labels: List<String>,
    private val labelPaint: Paint
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        with(drawScope) {
            val padding = 60.dp.toPx() // space above the chart
            val verticalPadding = paddingDp.dp.toPx()
            val canvasWidth = size.width
            val canvasHeight = size.height
            val labelMargin = labelMargin.dp.toPx()

            val itemSpacing = itemSpacing.dp.toPx()
            // Width left over once every bar is placed, spread into equal gaps between the bars
            val totalBarAreaWidth = canvasWidth - itemSpacing * values.size
            // itemSpacing serves as each bar's width, so this is the gap between bars: width
            // 1000px, itemSpacing 20px, 7 values and labelMargin 10px give (860 - 20) / 6 = 140px.
            val singleBarWidth = (totalBarAreaWidth - labelMargin * 2) / (values.size - 1)

            val chartTop = padding
            val chartHeight = canvasHeight - chartTop - verticalPadding

            // The Long is read bit for bit as the ULong a Compose Color wraps, so it must already
            // be in Compose's packed color form.
            val grayLineColor = Color(lineColor.toULong())
            // Grid lines sit below chartTop by gridLines/3 and 2*gridLines/3 as shares of
            // maxValue: gridLines 3000, maxValue 3000 and chartHeight 600px put them at chartTop +
            // 200px and + 400px.
            val firstLineY = gridLines / 3.0f / maxValue * chartHeight + chartTop
            val secondLineY = gridLines * 2 / 3.0f / maxValue * chartHeight + chartTop
            val chartEnd = canvasHeight - verticalPadding

            // Draw grid: top line plus lines at one and two thirds of the goal
            drawLine(grayLineColor, Offset(0f, chartTop), Offset(canvasWidth, chartTop), strokeWidth = 2.dp.toPx(), pathEffect = strokeStyle)
            drawLine(grayLineColor, Offset(0f, firstLineY), Offset(canvasWidth, firstLineY), strokeWidth = 2.dp.toPx(), pathEffect = strokeStyle)
            drawLine(grayLineColor, Offset(0f, secondLineY), Offset(canvasWidth, secondLineY), strokeWidth = 2.dp.toPx(), pathEffect = strokeStyle)

            // Draw bars and month labels
            values.forEachIndexed { index, value ->
                val barHeight = value.toInt() * chartHeight / maxValue
                // With the numbers above, index 3 lands at 10 + 160 * 3 = 490px and the last bar
                // at 1000 - 20 - 10 = 970px, which the middle formula also gives for index 6; with
                // one value, index 0 matches first and the middle formula is never used.
                val x = when (index) {
                    0 -> labelMargin
                    values.size - 1 -> canvasWidth - itemSpacing - labelMargin
                    else -> labelMargin + (itemSpacing + singleBarWidth) * index
                }

                if (highlightIndex != null && highlightIndex == index) {
                    // The marker is centred on the bar and runs from the canvas top to 7dp below
                    // the baseline; the bar is drawn after it and covers the overlap.
                    val lineX = itemSpacing / 2f + x
                    val lineTop = 0f
                    val lineBottom = 7.dp.toPx() + chartEnd
                    drawLine(
                        grayLineColor,
                        start = Offset(lineX, lineTop),
                        end = Offset(lineX, lineBottom),
                        strokeWidth = 2.dp.toPx()
                    )
                }

                // Draw rounded rect bar
                val barFill = Color(barColor.toULong())
                // value.toInt() drops fractions before scaling: 1500 with chartHeight 600px and
                // maxValue 3000 gives 300px, and the bar's bottom rests on chartEnd.
                val barTop = canvasHeight - barHeight - verticalPadding
                val corner = 4.dp.toPx()
                drawRoundRect(
                    color = barFill,
                    topLeft = Offset(x, barTop),
                    size = Size(itemSpacing, barHeight),
                    cornerRadius = CornerRadius(corner, corner)
                )

                // Square off the lower half of the bar
                val halfHeight = barHeight * 0.5f
                // Painting the lower half as a plain rectangle hides the bottom rounded corners,
                // so only the top corners stay rounded.
                val halfTop = canvasHeight - halfHeight - verticalPadding
                drawRect(
                    color = barFill,
                    topLeft = Offset(x, halfTop),
                    size = Size(itemSpacing, halfHeight)
                )

                // Draw month label below
                drawIntoCanvas { canvas ->
                    canvas.nativeCanvas.drawText(
                        labels[index],
                        itemSpacing / 2f + x,
                        canvasHeight - 10.dp.toPx(),
                        labelPaint
                    )
                }
            }

            // Draw baseline under the bars
            drawLine(grayLineColor, Offset(0f, chartEnd), Offset(canvasWidth, chartEnd), strokeWidth = 2.dp.toPx())

            // Draw highlight line at the given fraction of the chart height
            if (highlightFraction != null) {
                // The same 60dp as the top padding is added, so fraction 0 falls on the baseline
                // and 1 on the top grid line; 0.25 with chartHeight 600px gives 60dp + 450px.
                val yellowColor = Color(255, 204, 0, 255)
                drawLine(
                    color = yellowColor,
                    start = Offset(0f, (1f - highlightFraction) * chartHeight + 60.dp.toPx()),
                    end = Offset(canvasWidth, (1f - highlightFraction) * chartHeight + 60.dp.toPx()),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
    }
}
