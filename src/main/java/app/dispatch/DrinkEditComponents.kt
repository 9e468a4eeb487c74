package app.dispatch

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.drink.ActivityArg
import life.enerjoy.alarm.R
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import app.drink.WeightUnit
import kotlin.math.roundToInt

/**
 * One choice of a drink settings sheet: a rounded row with [text], outlined and tinted when
 * [isSelected]. Tapping it calls [onClick].
 */
@Composable
fun ActionButton(isSelected: Boolean, text: String, modifier: Modifier = Modifier, onClick: () -> Unit) {
    val shape = RoundedCornerShape(26.dp)
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp, vertical = 6.dp)
            .fillMaxWidth()
            .height(64.dp)
            .border(3.dp, if (isSelected) Color(0xFFA277FF) else Color.Transparent, shape)
            .background(if (isSelected) Color(0xFFE7D3FF) else Color(0xFFF5F5F7), shape)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.CenterStart
    ) {
        Text(
            text = text,
            modifier = Modifier.padding(horizontal = 24.dp),
            color = Color.DarkGray,
            fontSize = 16.sp
        )
    }
}

/** A row of the activity sheet: the level's label as an [ActionButton]. */
@Composable
fun ActivityOptionItem(option: ActivityArg, selected: Boolean, onSelect: () -> Unit) {
    val label = when (option) {
        ActivityArg.Low -> stringResource(R.string.drink_activity_low)
        ActivityArg.Medium -> stringResource(R.string.drink_activity_medium)
        ActivityArg.High -> stringResource(R.string.drink_activity_high)
    }
    ActionButton(isSelected = selected, text = label, onClick = onSelect)
}

/**
 * Horizontal ruler for a weight in tenths of [unit]: a tick per tenth, a long tick per whole
 * number, the picked [value] under the centre. Dragging moves the ruler by one tenth per 8 dp and
 * reports the new value, kept within 300..4000, through [onValueChange]. [reversed] runs the
 * values from right to left. [initialValue] is where the ruler starts.
 */
@Composable
fun RulerPicker(
    modifier: Modifier,
    reversed: Boolean,
    initialValue: Int,
    value: Int,
    unit: WeightUnit,
    onValueChange: (Int) -> Unit,
) {
    val density = LocalDensity.current
    val stepPx = with(density) { 8.dp.toPx() }
    val dragged = remember(unit) { mutableFloatStateOf(0f) }
    val start = remember(unit) { initialValue }
    Canvas(
        modifier = modifier.pointerInput(unit, reversed) {
            detectHorizontalDragGestures { change, dragAmount ->
                change.consume()
                dragged.floatValue += if (reversed) dragAmount else -dragAmount
                val next = (start + (dragged.floatValue / stepPx).roundToInt()).coerceIn(300, 4000)
                onValueChange(next)
            }
        }
    ) {
        val centre = size.width / 2f
        val visible = (size.width / stepPx).toInt() / 2 + 1
        for (offset in -visible..visible) {
            val tick = value + offset
            if (tick < 300 || tick > 4000) continue
            val x = centre + (if (reversed) -offset else offset) * stepPx
            val long = tick % 10 == 0
            val height = if (long) size.height * 0.6f else size.height * 0.3f
            drawLine(
                color = Color.Black.copy(alpha = if (long) 0.5f else 0.2f),
                start = Offset(x, size.height - height),
                end = Offset(x, size.height),
                strokeWidth = with(density) { 1.dp.toPx() }
            )
        }
    }
}
