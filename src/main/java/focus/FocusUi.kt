/*
 * Builds Compose pieces for focus data: a task block showing a title and a formatted duration, and
 * a tappable bar chart. BarChart derives bar width from the number of values and prepares the
 * label paint and dash effect. It hands these to BarChartCanvas for drawing, and maps taps back to
 * a bar index with the same spacing formula, so the two must stay in step. formatDuration turns
 * seconds into an hours-and-minutes string taken from string resources.
 */
package focus

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.common.AppResources.getStringRes as getString
import units.spToPx
import life.enerjoy.alarm.R

/**
 * Places the header at the parent's top centre and the duration 4dp above the bottom, centred. The
 * passed modifier gets full width and 16dp/20dp padding.
 */
@Composable
fun FocusedTaskContent(
        config: FocusedTaskData,
        text: Modifier = Modifier
) {

    ConstraintLayout(
            modifier = text
            .fillMaxWidth()
            .padding(horizontal = 16.dp, vertical = 20.dp),
    ) {

        val (taskTitle, timeSpent) = createRefs()
        TaskHeader(
                text = Modifier.constrainAs(taskTitle) {
                    ConstraintBlock.topCenter(this)
                },
                title = config.title,
                dotColor = config.dotColor

        )

        Text(
                modifier = Modifier.constrainAs(timeSpent) {
                    ConstraintBlock.startCenter(this)
                },
                text = formatDuration(config.totalSeconds),
                style = MaterialTheme.typography.titleMedium.copy(
                        fontWeight = FontWeight.Normal,
                        fontSize = 16.sp,
                        color = Color.Gray
                )
        )
    }
}

@Composable
fun BarChart(
        data: ArrayList<Int>,
        labels: ArrayList<String>,
        selectedIndex: Int? = null,
        targetValue: Int,
        text: Modifier = Modifier,
        onBarClick: (
                index: Int,
                value: Int
        ) -> Unit,
        labelPadding: Int = 10,
        heightDp: Int = 200
) {
    // Using targetValue as the scale top means a bar equal to targetValue reaches the top grid
    // line.
    val maxValue = targetValue.toFloat()
    val daysWithDataDesired = data.size

    // This keeps the total bar width at 112dp: 7 values give 16dp bars and 14 give 8dp.
    val barWidth = 16.0f / daysWithDataDesired.toFloat() * 7
    val barGap = 8f

    val colorGrid = Color(151, 151, 151, 255).copy(alpha = 0.2f)

    val colorDays = Color(213, 173, 246, 255)

    val context = LocalContext.current
    val typeface = remember {
        ResourcesCompat.getFont(context, R.font.bold)
    }

    val labelPaint = Paint().apply {
        color = Color.Black.copy(alpha = 0.2f).toArgb()
        textSize = spToPx(12)
        this.typeface = Typeface.create(typeface, Typeface.NORMAL)
        textAlign = Paint.Align.CENTER
    }

    val dashEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)

    Canvas(
            modifier = text
                    .fillMaxWidth()
                    .height(heightDp.dp)
                    .pointerInput(barWidth.dp, data, onBarClick) {
                        detectTapGestures { offset ->
                            // Map the tap to the bar slot under it
                            val barWidthPx = barWidth.dp.toPx()
                            val gapPx = barGap.dp.toPx()
                            val spacing = (size.width - barWidthPx * data.size - gapPx * 2) / (data.size - 1)
                            // Divides by the slot pitch and truncates toward zero. With 7 bars of
                            // 16px in 360px and 8px gaps, the pitch is about 54.67px, so x = 70
                            // gives (70 - 8) / 54.67 ≈ 1.13, which is bar 1. A tap just left of
                            // the first bar gives a fraction between -1 and 0 and also lands on
                            // bar 0.
                            val index = ((offset.x - gapPx) / (barWidthPx + spacing)).toInt()
                            // Taps whose slot falls outside the list are ignored.
                            if (index in data.indices) {
                                onBarClick(index, data[index])
                            }
                        }
                    },
            onDraw = remember(barWidth, data, targetValue, maxValue, dashEffect, selectedIndex, labels, labelPaint) {
                BarChartCanvas(labelPadding, barWidth, data, barGap, targetValue, maxValue, colorGrid, dashEffect, selectedIndex, colorDays, labels, labelPaint)
            }
    )
}

/**
 * Integer division drops leftover seconds: 3725 gives 1 hour 2 minutes, and anything under 60
 * seconds shows 0 minutes.
 */
fun formatDuration(totalSeconds: Int): String {
    val hours = totalSeconds / 3600
    val minutes = (totalSeconds % 3600) / 60

    return if (hours > 0) {
        "${hours} ${getString(R.string.unit_hrs)} ${minutes} ${getString(R.string.unit_mins)}"
    } else {
        "${minutes} ${getString(R.string.unit_mins)}"
    }
}
