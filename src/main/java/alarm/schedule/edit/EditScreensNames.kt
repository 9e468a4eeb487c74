package alarm.schedule.edit

import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import android.support.v4.media.session.AppUtils
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import app.alarm.edit.HabitHelperSettings
import app.alarm.edit.HabitScheduleViewModel
import app.handlers.CalendarConfig
import app.handlers.CalendarUiState
import app.routine.edit.RoutineEditViewModel
import components.EditSection
import editing.DateShortcut
import editing.RepeatUnit
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import theme.ColorScheme
import recurrence.repeatTypeName

/* Names EditScreens.kt calls on the editor's view models, mapped onto their members. */

private val editSections = MutableStateFlow(EditSection.entries.toList())

/** The rows of the habit editor. */
val RoutineEditViewModel.sections: StateFlow<List<EditSection>> get() = editSections

/** True while no edit is pending. */
val RoutineEditViewModel.isUnchanged: StateFlow<Boolean> get() = MutableStateFlow(changes.isEmpty())

/** The editor saves only a habit with a name (otherwise the name field shows its error). */
fun RoutineEditViewModel.canSave(): Boolean = title.value.isNotBlank()

/** Takes [date] as the habit's start date and queues the time-frame edit. */
fun RoutineEditViewModel.saveDate(date: LocalDate) {
    startDateState.value = date
    updateTimeFrameChange()
}

/** The repeat as the editor describes it. */
val RoutineEditViewModel.summary: StateFlow<String> get() = MutableStateFlow(repeatDescription(repeatRule.value))

val HabitScheduleViewModel.isUnchanged: StateFlow<Boolean> get() = MutableStateFlow(false)
val HabitScheduleViewModel.repeatSummary: StateFlow<String>
    get() = MutableStateFlow(HabitHelperSettings.formatRepeatSummary(unitFlowAlias.value, dateFlowAlias.value, false))

fun HabitScheduleViewModel.applyShortcut(option: DateShortcut) = applyDate(option.date())
fun HabitScheduleViewModel.setRepeatEnabled(enabled: Boolean, editor: RoutineEditViewModel) =
    selectUnit(if (enabled) RepeatType.daily else RepeatType.doItOnce, editor)
fun HabitScheduleViewModel.selectRepeatType(name: String, editor: RoutineEditViewModel) =
    selectUnit(RepeatType.entries.first { repeatTypeName(it) == name }, editor)

/** Holds the interval within what [unit] offers. */
fun HabitScheduleViewModel.onUnitChanged(unit: RepeatUnit) {
    if (unitFlowAlias.value.interval > unit.maxInterval) setInterval(unit.maxInterval)
}

val RepeatConfig.days: List<Int> get() = rule.days?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

/** The month's calendar in the habit's colour: the first commit's derived value (LazyComputation kind 0). */
fun CalendarUiState.withColor(color: ColorScheme): CalendarConfig =
    LazyComputation(mutableStateOf<Any?>(color), mutableStateOf<Any?>(this), 0).invoke() as CalendarConfig

/** The month calendar (AppUtils.MonthRangeCalendar); [onMonthChange] gets the first day of the month to show, [onDateClick] the tapped day. */
@Composable
fun MonthCalendar(
    modifier: Modifier, selected: LocalDate, calendar: CalendarConfig, range: Pair<LocalDate, LocalDate>,
    onMonthChange: (LocalDate) -> Unit, onDateClick: (LocalDate, Any?) -> Unit,
) = AppUtils.MonthRangeCalendar(
    modifier, selected, calendar, range, { onMonthChange(it as LocalDate) }, { day, flag -> onDateClick(day as LocalDate, flag) },
    currentComposer, 0, 0,
)
