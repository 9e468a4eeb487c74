package alarm.schedule.edit

import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatType
import android.support.v4.media.session.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.alarm.edit.HabitHelperSettings
import app.alarm.edit.HabitScheduleViewModel
import app.calendar.CalendarDay
import app.calendar.CalendarMonth
import app.calendar.WeekDay
import app.calendar.monthRangeCalendar
import app.handlers.CalendarUiState
import app.handlers.DayState
import app.routine.edit.RoutineEditViewModel
import components.EditSection
import editing.DateShortcut
import editing.RepeatUnit
import java.time.LocalDate
import java.time.YearMonth
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import model.HabitColor
import recurrence.repeatTypeName

/* Names EditScreens.kt calls on the editor's view models, mapped onto their members. */

/** The habit's colour as the editor edits it. */
val RoutineEditViewModel.color: StateFlow<HabitColor> get() = theme

private val editSections = MutableStateFlow(EditSection.entries.toList())

/** The rows of the habit editor. */
val RoutineEditViewModel.sections: StateFlow<List<EditSection>> get() = editSections

/** True while no edit is pending. */
val RoutineEditViewModel.isUnchanged: StateFlow<Boolean> get() = MutableStateFlow(changes.isEmpty())

/** The editor saves only a habit with a name (otherwise the name field shows its error). */
fun RoutineEditViewModel.canSave(): Boolean = title.value.isNotBlank()

/** The pending edits by key. */
val RoutineEditViewModel.updates get() = changes

/** The day the habit is edited from. */
var RoutineEditViewModel.selectedDate: LocalDate
    get() = enterDate
    set(value) { enterDate = value }

/** Takes [date] as the habit's start date and queues the time-frame edit. */
fun RoutineEditViewModel.saveDate(date: LocalDate) {
    startDateState.value = date
    updateTimeFrameChange()
}

/** The repeat as the editor describes it. */
val RoutineEditViewModel.summary: StateFlow<String> get() = MutableStateFlow(repeatDescription(repeatRule.value))

val HabitScheduleViewModel.date get() = dateFlowAlias
val HabitScheduleViewModel.rule get() = unitFlowAlias
val HabitScheduleViewModel.endDate get() = endDateFlowAlias
val HabitScheduleViewModel.isUnchanged: StateFlow<Boolean> get() = MutableStateFlow(false)
val HabitScheduleViewModel.repeatSummary: StateFlow<String>
    get() = MutableStateFlow(HabitHelperSettings.formatRepeatSummary(unitFlowAlias.value, dateFlowAlias.value, false))

fun HabitScheduleViewModel.initialDate(): LocalDate? = dateFlowAlias.value
fun HabitScheduleViewModel.buildCalendar(month: LocalDate) = ScheduleMonth(month, buildMonth(month))
fun HabitScheduleViewModel.setDate(day: LocalDate) = applyDate(day)
fun HabitScheduleViewModel.applyShortcut(option: DateShortcut) = applyDate(option.date())
fun HabitScheduleViewModel.setRepeatEnabled(enabled: Boolean, editor: RoutineEditViewModel) =
    selectUnit(if (enabled) RepeatType.daily else RepeatType.doItOnce, editor)
fun HabitScheduleViewModel.selectRepeatType(name: String, editor: RoutineEditViewModel) =
    selectUnit(RepeatType.entries.first { repeatTypeName(it) == name }, editor)
fun HabitScheduleViewModel.setWeekdays(days: List<Int>) = updateDays(days)
fun HabitScheduleViewModel.setMonthDays(days: List<Int>) = updateDays(days)

/** Holds the interval within what [unit] offers. */
fun HabitScheduleViewModel.onUnitChanged(unit: RepeatUnit) {
    if (unitFlowAlias.value.interval > unit.maxInterval) setInterval(unit.maxInterval)
}

val RepeatConfig.type: RepeatType get() = getRepeatUnit()
val RepeatConfig.days: List<Int> get() = rule.days?.split(",")?.mapNotNull { it.trim().toIntOrNull() } ?: emptyList()

/** One month of the schedule calendar: the days the rule picks ([CalendarUiState]) of [month]. */
class ScheduleMonth(val month: LocalDate, val state: CalendarUiState) {
    fun withColor(@Suppress("UNUSED_PARAMETER") color: HabitColor): CalendarMonth {
        val first = month.withDayOfMonth(1)
        val days = state.statusMap[DayState.Selected].orEmpty().filter { it in 1..month.lengthOfMonth() }
        return CalendarMonth(YearMonth.from(month), month, days.map { first.withDayOfMonth(it) }.toSet(), WeekDay.Sunday)
    }
}

/** The month calendar (app.calendar.monthRangeCalendar); [onMonthChange] gets the first day of the month to show. */
@Composable
fun a_2.a(
    modifier: Modifier, selected: LocalDate, calendar: CalendarMonth, @Suppress("UNUSED_PARAMETER") range: Pair<LocalDate, LocalDate>,
    onMonthChange: (LocalDate) -> Unit, onDateClick: (LocalDate, CalendarDay) -> Unit,
) = monthRangeCalendar(modifier, selected, calendar, { onMonthChange(it.atDay(1)) }, onDateClick)
