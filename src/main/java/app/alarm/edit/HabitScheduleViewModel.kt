/*
 * Keeps the current habit's repeat rule, start date and optional end date as state flows, seeded
 * from HabitHolder.current(), and turns them into per-month calendar states. buildMonth reads all
 * three flows, builds a schedule through ScheduleFactory and sorts each matching day as Clickable
 * or Selected around today and the next occurrence. Most editing calls write the flows inside
 * viewModelScope coroutines and move selectedDate along with the start date. unitSelections
 * remembers the last rule per repeat unit, so switching units and back restores it.
 */
package app.alarm.edit

import alarm.schedule.repeat.RepeatConfig
import alarm.schedule.repeat.RepeatConfig.RepeatRule
import alarm.schedule.repeat.RepeatType
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.ScheduleFactory
import app.handlers.CalendarUiState
import calendar.DayStatus
import app.routine.edit.RoutineEditViewModel
import app.util3.DateUtils
import app.util3.Logger2
import debug.DebugFlags
import habits.HabitHolder
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class HabitScheduleViewModel : ViewModel() {
    private var viewModel: RoutineEditViewModel? = null

    private val unitFlow: MutableStateFlow<RepeatConfig>
    val unitFlowAlias: StateFlow<RepeatConfig>
    private val dateFlow: MutableStateFlow<LocalDate>
    val dateFlowAlias: StateFlow<LocalDate>
    private val endDateFlow: MutableStateFlow<LocalDate?>
    val endDateFlowAlias: StateFlow<LocalDate?>

    init {
        val habit = HabitHolder.current()
        unitFlow = MutableStateFlow(habit.repeatRule)
        unitFlowAlias = unitFlow
        dateFlow = MutableStateFlow(habit.getStartDate())
        dateFlowAlias = dateFlow
        endDateFlow = MutableStateFlow(habit.getEndDate())
        endDateFlowAlias = endDateFlow
    }

    /**
     * Reference date for selectUnit's default rules and its nextOccurrence lookup; attach,
     * applyStartDate and applyDate keep it equal to the start date they write.
     */
    private var selectedDate: LocalDate = dateFlowAlias.value
    private val unitCache = lazy { unitFlowAlias.value }
    private val dateCache = lazy { dateFlowAlias.value }

    /**
     * Last rule chosen per repeat unit, keyed by RepeatType name; filled by selectDay, updateDays
     * and selectUnit.
     */
    private val unitSelections = HashMap<String, RepeatRule?>()

    override fun onCleared() {
        viewModel = null
        unitSelections.clear()
    }

    /**
     * Returns day-of-month numbers (1..totalDays) for the month of monthDate, grouped by
     * DayStatus.
     */
    fun buildMonth(monthDate: LocalDate): CalendarUiState {
        val today = LocalDate.now()
        val startDate = dateFlow.value
        val endDate = endDateFlow.value
        val repeat = unitFlow.value
        val firstDay = LocalDate.of(monthDate.year, monthDate.month, 1)
        val totalDays = monthDate.lengthOfMonth()
        val futureBase = findNextDate()
        // Day of the next occurrence if it lies in this month; a later month gives totalDays + 1
        // so no day reaches it, an earlier one gives 0, and no occurrence gives totalDays + 1.
        // E.g. next occurrence Mar 10: March gives 10, February (28 days) gives 29.
        val futureStart = if (futureBase != null) {
            if (futureBase.year == monthDate.year && futureBase.month == monthDate.month) {
                futureBase.dayOfMonth
            } else {
                if (firstDay.isBefore(futureBase)) totalDays + 1 else 0
            }
        } else {
            totalDays + 1
        }
        // First day that may be clickable: today's day in the current month, totalDays + 1 for a
        // past month (nothing clickable), 0 for a future month (all days).
        val clickableStreakEnd = if (monthDate.year != today.year || monthDate.month != today.month) {
            if (monthDate.isBefore(today)) totalDays + 1 else 0
        } else {
            today.dayOfMonth
        }

        if (DebugFlags.enabled) {
            Logger2.d("$monthDate $firstDay $startDate $selectedDate $futureBase")
        }

        // A one-off rule skips the schedule: Selected holds only futureStart and Clickable spans
        // clickableStreakEnd through totalDays + 1, so either may hold values outside
        // 1..totalDays.
        if (repeat.getRepeatUnit() == RepeatType.doItOnce) {
            if (DebugFlags.enabled) {
                Logger2.d("doItOnce")
            }
            return CalendarUiState(
                statusMap = mapOf(
                    DayStatus.Selected to listOf(futureStart),
                    DayStatus.Clickable to (clickableStreakEnd..(totalDays + 1)).toList(),
                ),
            )
        }

        val clickable = ArrayList<Int>()
        val selected = ArrayList<Int>()
        DateUtils.run { firstDay.toDayIndex() }
        val schedule = ScheduleFactory.createSchedule(startDate, endDate, repeat)

        if (DebugFlags.enabled) {
            Logger2.d("${endDateFlow.value} $schedule")
        }

        for (i in 0 until totalDays) {
            val iterDate = firstDay.plusDays(i.toLong())
            // Dates only grow within the loop, so once past the end date no later day can match.
            if (endDate != null && iterDate.compareTo(endDate) > 0) break
            if (schedule.matches(iterDate)) {
                val day = i + 1
                if (DebugFlags.enabled) {
                    Logger2.d("$startDate $monthDate")
                }
                // Days before today are dropped. E.g. today the 5th, next occurrence the 12th,
                // matches 3, 8, 12, 19: 8 is clickable, 12 and 19 selected, 3 omitted.
                if (clickableStreakEnd <= day && day < futureStart) {
                    clickable.add(day)
                } else if (day >= futureStart) {
                    selected.add(day)
                }
            }
        }
        return CalendarUiState(
            statusMap = mapOf(
                DayStatus.Clickable to clickable,
                DayStatus.Selected to selected,
            ),
        )
    }

    /**
     * First occurrence of the current rule counted from the given date, still bounded by the
     * current end date.
     */
    fun nextOccurrence(startDate: LocalDate): LocalDate? =
        ScheduleFactory.createSchedule(startDate, endDateFlow.value, unitFlow.value).firstOccurrence()

    /**
     * Next occurrence after now for the stored start date, end date and rule.
     */
    fun findNextDate(): LocalDate? =
        ScheduleFactory.createSchedule(dateFlow.value, endDateFlow.value, unitFlow.value)
            .nextOccurrence(LocalDate.now())

    /**
     * Copies unit, start date and end date from the editor; a null editor end date leaves the
     * current end date in place.
     */
    fun attach(viewModel: RoutineEditViewModel) {
        viewModelScope.launch {
            unitFlow.value = viewModel.unit.value
            dateFlow.value = viewModel.startDate.value
            val storedEndDate = viewModel.endDate.value
            if (storedEndDate != null) {
                endDateFlow.value = storedEndDate
            }
            selectedDate = dateFlow.value
        }
    }

    /** Detaches the editor view model (null): the schedule keeps the values it holds. */
    fun attach(viewModel: Nothing?) {
        this.viewModel = viewModel
    }

    /**
     * Null is ignored; a start past the end date pulls the end date up to it, keeping end >=
     * start.
     */
    fun applyStartDate(date: LocalDate?) {
        viewModelScope.launch {
            if (date == null) return@launch
            dateFlow.value = date
            val endDate = endDateFlow.value
            if (endDate != null && date.isAfter(endDate)) {
                endDateFlow.value = date
            }
            selectedDate = date
        }
    }

    /**
     * Stores the number as the sole rule text for the current unit and remembers it for that unit.
     */
    fun selectDay(hour: Int) {
        viewModelScope.launch {
            val uiState = unitFlow.value
            val updatedRule = RepeatRule(hour.toString())
            unitSelections[uiState.getRepeatUnit().name] = updatedRule
            unitFlow.value = uiState.copy(rule = updatedRule)
        }
    }

    fun updateDays(list: List<Int>) {
        viewModelScope.launch {
            val uiState = unitFlow.value
            // Days join with commas, e.g. [1, 3, 5] becomes "1,3,5"; an empty list becomes a null
            // rule.
            val updatedRule = if (list.isNotEmpty()) {
                RepeatRule(list.joinToString(","))
            } else {
                RepeatRule(null)
            }
            unitFlow.value = uiState.copy(rule = updatedRule)
            unitSelections[uiState.getRepeatUnit().name] = updatedRule
        }
    }

    fun selectUnit(
        unit: RepeatType,
        viewModel: RoutineEditViewModel,
    ) {
        val currentUnit = unitFlow.value
        // Saved before launching, so the outgoing unit's rule is recorded even if the coroutine
        // runs later.
        unitSelections[currentUnit.getRepeatUnit().name] = currentUnit.rule
        viewModelScope.launch {
            val key = unit.name
            val uiState = unitFlow.value
            val interval = unit.ordinal
            val cachedRule = unitSelections[key]
            // Precedence: rule remembered for this unit, then the editor's pending rule, then a
            // default derived from selectedDate.
            val obRule = cachedRule
                ?: viewModel.pendingTimeFrames[key]
                ?: run {
                    // Default rule for the unit, derived from the selected date
                    val relativeTo = selectedDate
                    // Ordinals 0 and 1 take no rule; 2 uses the weekday with Sunday as 0
                    // (DayOfWeek 7 % 7), so a Sunday gives "0"; 3 uses the day of month, so the
                    // 15th gives "15". Any other ordinal throws.
                    when (unit.ordinal) {
                        0 -> RepeatRule(null)
                        1 -> RepeatRule(null)
                        2 -> RepeatRule((relativeTo.dayOfWeek.value % 7).toString())
                        3 -> RepeatRule(relativeTo.dayOfMonth.toString())
                        else -> throw NoWhenBranchMatchedException()
                    }
                }
            // The unit is stored as the enum ordinal.
            unitFlow.value = uiState.copy(unit = interval, rule = obRule)
            // One-off: the end date is cleared and a past start date is moved up to today.
            if (unit == RepeatType.doItOnce) {
                endDateFlow.value = null
                val today = LocalDate.now()
                val currentDate = dateFlow.value
                if (currentDate.isBefore(today)) {
                    dateFlow.emit(today)
                }
            } else {
                // Repeating units move the start onto the first occurrence under the new rule;
                // applyDate launches a further coroutine, so the change lands after this one.
                val computed = nextOccurrence(selectedDate)
                if (computed != null) {
                    applyDate(computed)
                }
                if (DebugFlags.enabled) {
                    Logger2.d("${unitFlow.value.rule} $computed")
                }
            }
        }
    }

    /**
     * Same end-date clamping as applyStartDate, for a non-null date.
     */
    fun applyDate(date: LocalDate) {
        viewModelScope.launch {
            dateFlow.value = date
            val endDate = endDateFlow.value
            if (endDate != null && date.isAfter(endDate)) {
                endDateFlow.value = date
            }
            selectedDate = date
        }
    }

    /* Written for the repeat step screens (EditScreens.kt): the interval and end date setters. */

    fun setInterval(interval: Int) {
        // Runs at once, not in a coroutine as the other rule setters do.
        unitFlow.value = unitFlow.value.copy(interval = interval)
    }

    /** Null clears the end date; one before the start date is held at the start date. */
    fun setEndDate(date: LocalDate?) {
        endDateFlow.value = if (date != null && date.isBefore(dateFlow.value)) dateFlow.value else date
    }
}
