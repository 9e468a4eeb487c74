package components

import alarm.schedule.repeat.RepeatType
import android.text.format.DateFormat
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import app.animation.ClickAction
import app.animation.RoutineFieldClickHandler
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.routine.edit.RoutineEditViewModel
import app.timepicker.collapsibleCard
import controls.SwitchGuard
import editing.RepeatUnit
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import life.enerjoy.alarm.R
import theme.ColorScheme
import model.palette

/* The schedule editor's building blocks (EditScreens.kt calls them), each in its plainest form. */

/** The rows of the habit editor (EditHabitScreen's sections). */
enum class EditSection { Title, Time, Repeat, Reminder }

/** The big text on top of a step screen (what the step is set to). */
@Composable
fun PreviewHeader(modifier: Modifier = Modifier, text: String, height: Dp = 200.dp) {
    Box(modifier.fillMaxWidth().height(height)) {
        Text(text, Modifier.align(Alignment.Center).padding(horizontal = 20.dp), fontSize = 24.sp)
    }
}

/** A titled switch; its [content] shows while [expanded]. [guard] may refuse the switch. */
@Composable
fun ToggleSection(
    modifier: Modifier,
    iconRes: Int? = null,
    title: String,
    description: String? = null,
    checked: Boolean,
    expanded: Boolean,
    guard: SwitchGuard? = null,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    Column(modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 12.dp), verticalAlignment = Alignment.CenterVertically) {
            if (iconRes != null) Image(painterResource(iconRes), null, Modifier.size(24.dp).padding(end = 4.dp))
            Column(Modifier.weight(1f)) {
                Text(title, fontSize = 16.sp)
                if (description != null) Text(description, fontSize = 13.sp, color = Color.Black.copy(alpha = 0.5f))
            }
            Switch(checked, { if (guard?.allow() != false) onCheckedChange(it) })
        }
        if (expanded) content()
    }
}

/** A row with a title and a summary that opens [content] when tapped. */
@Composable
fun ExpandableRow(title: String, summary: String, iconRes: Int?, content: @Composable () -> Unit) {
    val open = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.fillMaxWidth().clickable { open.value = !open.value }.padding(horizontal = 20.dp, vertical = 14.dp)) {
            if (iconRes != null) Image(painterResource(iconRes), null, Modifier.size(24.dp))
            Text(title, Modifier.weight(1f), fontSize = 16.sp)
            Text(summary, fontSize = 16.sp, color = Color.Black.copy(alpha = 0.6f))
        }
        if (open.value) content()
    }
}

/** Chips of [options], [selected] filled with [color]. */
@Composable
fun OptionSelector(modifier: Modifier, color: Color, options: List<String>, selected: String, onSelect: (String) -> Unit) {
    Row(modifier.fillMaxWidth()) {
        for (option in options) {
            Text(
                option,
                Modifier.weight(1f).padding(horizontal = 4.dp)
                    .background(if (option == selected) color else Color.Black.copy(alpha = 0.05f), RoundedCornerShape(18.dp))
                    .clickable { onSelect(option) }.padding(vertical = 8.dp),
                fontSize = 15.sp,
            )
        }
    }
}

@Composable
private fun DayChips(modifier: Modifier, color: Color, days: List<Int>, labels: List<String>, selected: List<Int>, onChange: (List<Int>) -> Unit) {
    Row(modifier.fillMaxWidth()) {
        days.forEachIndexed { i, day ->
            val on = day in selected
            Text(
                labels[i],
                Modifier.weight(1f).padding(2.dp).background(if (on) color else Color.Transparent, CircleShape)
                    .clickable { onChange(if (on) selected - day else (selected + day).sorted()) }.padding(vertical = 6.dp),
                fontSize = 13.sp,
            )
        }
    }
}

/** The seven weekdays (0 = Sunday .. 6) to pick for a weekly rule; [labels] null: short day names. */
@Composable
fun WeekdaySelector(modifier: Modifier, labels: List<String>?, color: Color, selectedDays: List<Int>, onChange: (List<Int>) -> Unit) {
    val names = labels ?: java.time.DayOfWeek.entries.let { listOf(it[6]) + it.dropLast(1) }
        .map { it.getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.getDefault()) }
    DayChips(modifier, color, (0..6).toList(), names, selectedDays, onChange)
}

/** The days of the month (1..31), in rows of seven, to pick for a monthly rule. */
@Composable
fun MonthDaySelector(modifier: Modifier, color: Color, selectedDays: List<Int>, onChange: (List<Int>) -> Unit) {
    Column(modifier.fillMaxWidth()) {
        for (week in (1..31).chunked(7)) DayChips(Modifier, color, week, week.map { it.toString() }, selectedDays, onChange)
    }
}

/** The number of [unit]s between repeats, 1..unit.maxInterval. */
@Composable
fun IntervalPicker(unit: RepeatUnit, value: Int, onValueChange: (Int) -> Unit) {
    Row(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalAlignment = Alignment.CenterVertically) {
        Text("-", Modifier.clickable { if (value > 1) onValueChange(value - 1) }.padding(12.dp), fontSize = 20.sp)
        Text("$value ${if (value > 1) unit.plural else unit.singular}", Modifier.weight(1f), fontSize = 16.sp)
        Text("+", Modifier.clickable { if (value < unit.maxInterval) onValueChange(value + 1) }.padding(12.dp), fontSize = 20.sp)
    }
}

/** The app's time wheel; a picked time before [minTime] or after [maxHour] is held at that bound. */
@Composable
fun TimeWheel(modifier: Modifier, minTime: LocalTime? = null, maxHour: Int = 23, time: LocalTime, onTimeChange: (LocalTime) -> Unit) {
    ReminderTimePicker(modifier, time, true) { picked ->
        val capped = if (picked.hour > maxHour) picked.withHour(maxHour) else picked
        onTimeChange(if (minTime != null && capped.isBefore(minTime)) minTime else capped)
    }
}

/**
 * The first commit's swipe row, app.timepicker's DraggableSheet (through its source-form
 * collapsibleCard): a drag slides the row by up to [revealOffset] px to show [actions] and tells
 * [onRevealChange] whether it is slid fully open. The sheet's flag closes a row, so a row may stay
 * open only while it is the [revealed] one (the drink history passes its !selected the same way).
 */
@Composable
fun SwipeableRow(
    modifier: Modifier,
    revealed: Boolean,
    revealOffset: Float,
    enabled: Boolean,
    onRevealChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
    actions: @Composable () -> Unit,
) = collapsibleCard(modifier, enabled, revealOffset, !revealed, onRevealChange, 0.dp, content, actions)

/**
 * One row of the habit editor: the name field ([EditSection.Title], marked when [showErrors] and
 * empty), or a field with what the habit is set to, whose tap opens its step (RoutineFieldClickHandler
 * 1, ClickAction 0 and 1) over the editor; their flag is off: RepeatFragment, the flag's sheet, edits
 * the activity's editor, not this one, and stores no choice.
 */
@Composable
fun SectionItem(
    section: EditSection,
    viewModel: RoutineEditViewModel,
    color: ColorScheme,
    showErrors: Boolean,
    @Suppress("UNUSED_PARAMETER") guideStep: Int,
    onFocus: () -> Unit,
    @Suppress("UNUSED_PARAMETER") onClearFocus: () -> Unit,
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val format = DateTimeFormatter.ofPattern(if (DateFormat.is24HourFormat(context)) "HH:mm" else "h:mm a")
    val rowModifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 6.dp)
        .background(color.palette.background.copy(alpha = 0.3f), RoundedCornerShape(12.dp)).padding(16.dp)
    when (section) {
        EditSection.Title -> {
            val title = viewModel.title.collectAsState().value
            TextField(
                title,
                { viewModel.updateTitle(it) },
                Modifier.fillMaxWidth().padding(start = 20.dp, top = 72.dp, end = 20.dp, bottom = 12.dp)
                    .onFocusChanged { if (it.isFocused) onFocus() },
                placeholder = { Text(stringResource(R.string.habit_name_hint)) },
                isError = showErrors && title.isBlank(),
                singleLine = true,
            )
        }
        EditSection.Time -> {
            val (start, end) = viewModel.timeRange.collectAsState().value
            val text = if (start == null) stringResource(R.string.edit_any_time)
            else start.format(format) + (if (end != null) " - " + end.format(format) else "")
            Field(rowModifier.clickable { RoutineFieldClickHandler(focusManager, viewModel, 1).invoke() }, stringResource(R.string.edit_time), text)
        }
        EditSection.Repeat -> {
            val rule = viewModel.repeatRule.collectAsState().value
            viewModel.startDate.collectAsState().value
            Field(rowModifier.clickable(onClick = ClickAction(focusManager, false, viewModel)), stringResource(R.string.edit_repeat), if (rule.getRepeatUnit() == RepeatType.doItOnce) stringResource(R.string.edit_once) else viewModel.repeatDescription(rule))
        }
        EditSection.Reminder -> {
            val reminder = viewModel.reminder.collectAsState().value
            Field(rowModifier.clickable(onClick = ClickAction(viewModel, focusManager, false)), stringResource(R.string.reminder_switch_title), if (reminder.isOpen) reminder.time.format(format) else "-")
        }
    }
}

@Composable
private fun Field(modifier: Modifier, label: String, value: String) {
    Row(modifier) {
        Text(label, Modifier.weight(1f), fontSize = 16.sp)
        Text(value, fontSize = 16.sp, color = Color.Black.copy(alpha = 0.6f))
    }
}
