@file:JvmName("PickerComponentsKt")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST")

package app.timepicker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.util3.DateUtils
import editing.RepeatUnit
import java.time.LocalTime
import kotlinx.coroutines.CoroutineScope
import ui.wheel.TwoDigitFormatter
import ui.wheel.WheelEntity
import ui.wheel.WheelFormatter

// Names the lowered pickers of PickerComponents.kt use that are not library names.

/** Labels of LevelPicker's columns: kind 0 shows the level number, other kinds (hidden columns) nothing. */
class ColumnLabelFormatter(private val kind: Int) : WheelFormatter {
    override fun format2(value: Any): String = if (kind == 0) value.toString() else ""
}

/** The single entry of TypeValuePicker's leading column: the unit label (e.g. "Every"). */
class UnitLabelFormatter(private val label: String, private val kind: Int) : WheelFormatter {
    override fun format2(value: Any): String = label
}

/** The single entry of TypeValuePicker's trailing column: [type]'s name, plural for kind 0, singular otherwise. */
class TypeLabelFormatter(private val type: RepeatUnit, private val kind: Int) : WheelFormatter {
    override fun format2(value: Any): String = if (kind == 0) type.plural else type.singular
}

/**
 * TimePicker's effect (keyed on start and time): rebuilds the columns so the hour and minute wheels
 * start at [start], and stores them in [columnsState] when they differ. In the 24-hour layout the
 * hours run start.hour..23; in the AM/PM layout the hours run from start's 12-hour value to 12 and the
 * AM/PM column keeps only PM once start is at or after noon.
 */
class TimePickerSyncEffect(
    private val start: LocalTime?,
    private val time: LocalTime,
    private val is24Hour: Boolean,
    private val looping: Boolean,
    private val formatter: TwoDigitFormatter,
    private val hours: Int,
    private val pmLabel: String,
    private val amLabel: String,
    private val columnsState: MutableState<Any?>,
    private val onSelect: Function1<Any?, Unit>,
    completion: Any?,
) : Function2<CoroutineScope, Any?, Any?> {
    override fun invoke(scope: CoroutineScope, continuation: Any?): Any? {
        val from = start ?: LocalTime.MIN
        val sameHour = time.hour == from.hour
        val columns = if (is24Hour) {
            listOf(
                WheelEntity(from.hour, 23, contentAlign = 2, isCyclic = looping, formatter = formatter),
                WheelEntity(0, 0, visible = 4, weight = 0.5f, formatter = formatter),
                WheelEntity(if (sameHour) from.minute else 0, 59, contentAlign = 1, isCyclic = looping, formatter = formatter),
            )
        } else {
            val startHour12 = (if (from.hour == 12) 0 else if (from.hour > 12) from.hour - 12 else from.hour).coerceAtLeast(1)
            // Only PM is left once start is at or after noon, or when time is 0 or 12 o'clock and start isn't 0.
            val pmOnly = from.hour >= 12 || (time.hour % 12 == 0 && from.hour != 0)
            listOf(
                WheelEntity(if (time.hour < 12 || from.hour > 12) startHour12 else 1, hours, contentAlign = 2, isCyclic = looping, formatter = formatter),
                WheelEntity(if (sameHour) from.minute else 0, 59, isCyclic = looping, formatter = formatter),
                WheelEntity(0, if (pmOnly) 0 else 1, contentAlign = 1,
                    formatter = if (pmOnly) UnitLabelFormatter(pmLabel, 0) else sd.AmPmFormatter(2, amLabel, pmLabel)),
            )
        }
        val old = columnsState.value as? List<*>
        if (columns != old) {
            // When the AM/PM column shrinks to PM only at 0 or 12 o'clock, the selection moves to PM.
            val movedToPm = !is24Hour && old != null && old.size > 2 &&
                columns[2].max < (old[2] as WheelEntity).max && time.hour % 12 == 0
            columnsState.value = columns
            if (movedToPm) {
                onSelect(DateUtils.hourMinuteToTime(time.hour, time.minute, true))
            }
        }
        return Unit
    }
}

/**
 * [DraggableSheet] as source composables call it: [header] is the sheet, which drags by up to
 * [revealOffset] px to show [content]; [collapsedHeight] is its bottom offset.
 */
@Composable
fun collapsibleCard(
    modifier: Modifier, enabled: Boolean, revealOffset: Float, isExpanded: Boolean, onExpandChange: (Boolean) -> Unit,
    collapsedHeight: Dp, header: @Composable () -> Unit, content: @Composable () -> Unit,
) = DraggableSheet(
    modifier, enabled, revealOffset, isExpanded, onExpandChange as Function1<Any?, Unit>, collapsedHeight.value,
    rememberComposableLambda(0, true, header), rememberComposableLambda(1, true, content), currentComposer, 0, 0,
)
