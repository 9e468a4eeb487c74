/*
 * Holds streak calendar state for one displayed month. refreshMonth records the month, cancels any
 * earlier load and launches loadMonthDays. That method builds a six-week, Sunday-first grid around
 * the month, asks the repository for streak segments over that span and caches them per month. The
 * result feeds records and the de-duplicated streak ranges. hasFinished is read once, at
 * construction, from today's cached records.
 */
package app.streak

import alarm.schedule.repeat.RecordStatus
import app.calendar.WeekDay
import app.util3.DateUtils
import app.habit3.HabitRoutineRepository
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.temporal.ChronoUnit

class StreakViewModel : ViewModel() {
    private val _currentMonth = MutableStateFlow(YearMonth.now())
    val records = MutableStateFlow<List<SegmentedDay>>(emptyList())
    val recordsView: StateFlow<List<SegmentedDay>> = records
    val currentDisplayedMonth: StateFlow<YearMonth> = _currentMonth
    private val _streakRanges = MutableStateFlow<List<StreakRangeData>>(emptyList())

    /** The streak ranges that touch the displayed month's grid. */
    val streakRanges: StateFlow<List<StreakRangeData>> = _streakRanges

    /**
     * Keyed by month alone, and nothing here removes entries, so a month loaded once is served
     * from memory on every later request.
     */
    private val monthCache = HashMap<YearMonth, List<SegmentedDay>>()

    /**
     * Keeps the latest load so that a newer refreshMonth can cancel it before it publishes stale
     * days.
     */
    private var refreshJob: Job? = null

    val hasFinished: Boolean

    init {
        val todayRecord = HabitRoutineRepository.getCachedRecordsOfDay(DateUtils.getTodayIndex())
        // True when any of today's cached records is Finished; it is computed once and not updated
        // afterwards.
        hasFinished = todayRecord.firstOrNull { it.finishStatus == RecordStatus.Finished } != null
        refreshMonth(currentDisplayedMonth.value)
    }

    suspend fun loadMonthDays(month: YearMonth, firstDayOfWeek: WeekDay): List<SegmentedDay> {
        val cached = monthCache[month]
        if (cached != null) return cached
        val firstOfMonth = month.atDay(1)
        val lastOfMonth = month.atEndOfMonth()
        // Counts the days from the grid's first column to the 1st. With a Sunday start, a month
        // beginning on Wednesday gets 3, so the grid opens on the Sunday before.
        val leadingOffset = when (firstDayOfWeek) {
            WeekDay.Sunday -> when (firstOfMonth.dayOfWeek) {
                DayOfWeek.SUNDAY -> 0
                DayOfWeek.MONDAY -> 1
                DayOfWeek.TUESDAY -> 2
                DayOfWeek.WEDNESDAY -> 3
                DayOfWeek.THURSDAY -> 4
                DayOfWeek.FRIDAY -> 5
                DayOfWeek.SATURDAY -> 6
            }
            WeekDay.Monday -> when (firstOfMonth.dayOfWeek) {
                DayOfWeek.MONDAY -> 0
                DayOfWeek.TUESDAY -> 1
                DayOfWeek.WEDNESDAY -> 2
                DayOfWeek.THURSDAY -> 3
                DayOfWeek.FRIDAY -> 4
                DayOfWeek.SATURDAY -> 5
                DayOfWeek.SUNDAY -> 6
            }
        }
        var rangeStart = firstOfMonth.minusDays(leadingOffset.toLong())
        // Counts the days after the month's last day needed to close its final row. With a Sunday
        // start, a month ending on Thursday adds 2, reaching Saturday.
        val trailingOffset = when (firstDayOfWeek) {
            WeekDay.Sunday -> when (lastOfMonth.dayOfWeek) {
                DayOfWeek.SUNDAY -> 6
                DayOfWeek.MONDAY -> 5
                DayOfWeek.TUESDAY -> 4
                DayOfWeek.WEDNESDAY -> 3
                DayOfWeek.THURSDAY -> 2
                DayOfWeek.FRIDAY -> 1
                DayOfWeek.SATURDAY -> 0
            }
            WeekDay.Monday -> when (lastOfMonth.dayOfWeek) {
                DayOfWeek.MONDAY -> 6
                DayOfWeek.TUESDAY -> 5
                DayOfWeek.WEDNESDAY -> 4
                DayOfWeek.THURSDAY -> 3
                DayOfWeek.FRIDAY -> 2
                DayOfWeek.SATURDAY -> 1
                DayOfWeek.SUNDAY -> 0
            }
        }
        var rangeEnd = lastOfMonth.plusDays(trailingOffset.toLong())
        // Pad short months so the grid always spans six weeks
        val spanDays = ChronoUnit.DAYS.between(rangeStart, rangeEnd.plusDays(1)).toInt()
        // The span is always 28, 35 or 42 days here. A 35-day span (five rows) gets one extra week
        // at the end. A 28-day span, a February that starts on the first column, gets a week on
        // each side. Both reach 42.
        if (spanDays < 42) {
            if (spanDays == 35) rangeEnd = rangeEnd.plusDays(7)
            else if (spanDays == 28) {
                rangeStart = rangeStart.minusDays(7)
                rangeEnd = rangeEnd.plusDays(7)
            }
        }
        val startEpoch = DateUtils.run { rangeStart.toDayIndex() }
        val endEpoch = DateUtils.run { rangeEnd.toDayIndex() }
        val days = HabitRoutineRepository.computeStreakSegments(startEpoch, endEpoch)
        // The result is cached before returning, even if the launching job is cancelled right
        // after.
        monthCache[month] = days
        return days
    }

    fun refreshMonth(month: YearMonth) {
        _currentMonth.value = month
        refreshJob?.cancel()
        refreshJob = viewModelScope.launch {
            val days = loadMonthDays(month, WeekDay.Sunday)
            // Throws if a newer refresh cancelled this job during the load, so an older month's
            // days never overwrite the newer month's state.
            ensureActive()
            records.value = days
            // Each day's range is collected and equal ranges are dropped, so a streak spanning
            // many days is listed once.
            _streakRanges.value = days.mapNotNull { it.range }.distinct()
        }
    }

    val displayedMonth: StateFlow<YearMonth> get() = currentDisplayedMonth

    val isTodayCompleted: Boolean get() = hasFinished

    fun showPreviousMonth() {
        // Moves the month before refreshMonth, which sets the same value again and starts the
        // load.
        _currentMonth.value = _currentMonth.value.minusMonths(1)
        refreshMonth(_currentMonth.value)
    }

    fun showNextMonth() {
        _currentMonth.value = _currentMonth.value.plusMonths(1)
        refreshMonth(_currentMonth.value)
    }
}
