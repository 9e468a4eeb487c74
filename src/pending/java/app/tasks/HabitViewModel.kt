/*
 * Holds observable state for a selected habit, a list of statistic records and a displayed month,
 * and builds statistics and calendar data from HabitRoutineRepository and its record DAO. The two
 * stat loaders take their date range from the current calendar month and turn repository counts
 * into StatRecord entries with localized labels. loadDayStatuses walks every date in a range and
 * yields one DayStatus per day. For all habits it grades each day by how many of its records are
 * finished; for one habit it colours any day that has a record. loadDayOfYears turns the record
 * days of a year into day-of-year numbers.
 */
package app.tasks

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.habit3.HabitRoutineRepository
import app.streak.StreakStore
import app.util3.DateUtils
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R
import life.enerjoy.alarm.schedule.db.RoomHabit
import app.common.AppResources
import stats.DayStatus
import stats.StatRecord
import stats.StatUnit
import subtasks.SubtaskStatus
import java.time.LocalDate
import java.time.Year
import java.time.YearMonth

class HabitViewModel() : ViewModel() {
    private val selectedHabitFlow = MutableStateFlow<RoomHabit?>(null)
    val selectedHabit = selectedHabitFlow.asStateFlow()

    private val dayStatesFlow = MutableStateFlow<List<StatRecord>>(emptyList())
    val dayStates = dayStatesFlow.asStateFlow()

    /**
     * Public and mutable, and month below is the same instance rather than a read-only view, so
     * monthShiftAction writes the displayed month through it directly.
     */
    val monthFlow = MutableStateFlow<YearMonth>(YearMonth.now())
    val month = monthFlow

    /**
     * The done count covers only the current calendar month, while streaks and ratio come from the
     * repository with no date range; the ratio is a fraction turned into a whole percentage, so
     * 0.456 becomes 45 because toInt truncates.
     */
    private suspend fun loadHabitStats(habitId: Long): List<StatRecord>{
        val today = YearMonth.now()
        val startDate = today.atDay(1)
        val endDate = today.atEndOfMonth()
        val done = HabitRoutineRepository.countRecordsBetween(startDate, endDate, habitId = habitId)
        val streak = HabitRoutineRepository.getStreakLength(habitId)
        val maxStreak = HabitRoutineRepository.getMaxStreak(habitId)
        val longest = HabitRoutineRepository.getLongestStreak(habitId)
        val ratio = HabitRoutineRepository.getCompletionRatio( habitId)

        return listOf(
            StatRecord(AppResources.getStringRes(R.string.master), done, StatUnit.None),
            StatRecord(AppResources.getStringRes(R.string.streak), streak, StatUnit.None),
            StatRecord(AppResources.getStringRes(R.string.max_streak), maxStreak, StatUnit.Days),
            StatRecord(AppResources.getStringRes(R.string.longest_ult_streak), longest, StatUnit.Days),
            StatRecord(AppResources.getStringRes(R.string.completion_ratio), (ratio * 100).toInt(), StatUnit.Percentage)
        )
    }

    private suspend fun loadMonthStats(): List<StatRecord> {
        val today = YearMonth.now()
        val startDate = today.atDay(1)
        val endDate = today.atEndOfMonth()

        val totalHabits = HabitRoutineRepository.countHabits()
        val trackedDays = HabitRoutineRepository.countTrackedDays()
        val effectiveHabits = HabitRoutineRepository.database.habitRecordDao().countEffectiveHabits()
        val totalHabitsDone = HabitRoutineRepository.countRecordsBetween(startDate, endDate, habitId = null)
        val allHabits = HabitRoutineRepository.database.habitRecordDao().countAllHabits()
        // Fraction of habits counted as effective, e.g. 3 effective of 8 habits gives 0.375, shown
        // as 37 percent.
        val averageRatio = HabitRoutineRepository.database.habitRecordDao().countEffectiveHabits().toFloat() / allHabits
        val completionRate = HabitRoutineRepository.getCompletionRateBetween(startDate, endDate)
        return listOf(
            StatRecord(AppResources.getStringRes(R.string.num_habits), totalHabits, StatUnit.Days),
            StatRecord(AppResources.getStringRes(R.string.total_habits), trackedDays, StatUnit.Days),
            StatRecord(AppResources.getStringRes(R.string.eff_habits), effectiveHabits, StatUnit.None),
            StatRecord(AppResources.getStringRes(R.string.total_completion), totalHabitsDone, StatUnit.None),
            StatRecord(AppResources.getStringRes(R.string.completion_ratio), (averageRatio * 100).toInt(), StatUnit.Percentage),
            StatRecord(AppResources.getStringRes(R.string.momentum), (completionRate * 100).toInt(), StatUnit.Percentage)
        )
    }

    /**
     * Returns one entry for each date from startDate to endDate inclusive; a null or zero habitId
     * selects the all-habits grading path.
     */
    suspend fun loadDayStatuses(startDate: LocalDate, endDate: LocalDate,
                                 habitId: Long?,
    ): Map<LocalDate, DayStatus> {
        val dayMap = HashMap<LocalDate, DayStatus>()

        if(habitId==null || habitId==0L){
            val startInt = DateUtils.localDateToInt(startDate)
            val endInt = DateUtils.localDateToInt(endDate)

            // Fetch all records in date range directly
            val allRecords = HabitRoutineRepository.database.habitRecordDao().queryRange(startInt, endInt)

            // Group records by DayIndex (date int)
            val recordsByDay = allRecords.groupBy { it.DayIndex }
            // Read once before the loop, so every day in the range is graded under the same
            // strategy.
            val useGold = StreakStore.isGoldSilverBronzeStrategy()
            var date = startDate
            while (!date.isAfter(endDate)) {
                val dayInt = DateUtils.localDateToInt(date)
                val dayRecords = recordsByDay[dayInt] ?: emptyList()

                // Skipped records are dropped before grading, so a day whose only records are
                // skips counts as Empty.
                val statusList = dayRecords.map { it.status() }.filterNot { it == SubtaskStatus.Skip }

                val dayStatus = when {
                    statusList.isEmpty() -> DayStatus.Empty
                    statusList.all { it == SubtaskStatus.Finished } -> DayStatus.Level.Full
                    // Example with the gold/silver/bronze strategy: 1 finished of 3 gives 1 < 1.5,
                    // so Low; 2 of 4 gives 2 < 2.0 false, so Partial. Without that strategy any
                    // mix of finished and unfinished records is Partial.
                    statusList.any { it == SubtaskStatus.Finished } -> {
                        val total = statusList.size
                        val finished = statusList.count { it == SubtaskStatus.Finished }

                        // With the gold/silver/bronze strategy, less than half finished counts as a low day
                        if (useGold && finished < total / 2.0) {
                            DayStatus.Level.Low
                        } else {
                            DayStatus.Level.Partial
                        }
                    }
                    else -> DayStatus.Empty
                }

                dayMap[date] = dayStatus
                date = date.plusDays(1)
            }
            return dayMap
        }
        else {
            // Query records for this habit in the date range
            val records = HabitRoutineRepository.database.habitRecordDao()
                .queryHabitRange(
                    habitId,
                    DateUtils.localDateToInt(startDate),
                    DateUtils.localDateToInt(endDate)
                )

            val habit = HabitRoutineRepository.getHabitById(habitId)
            // If no habit is found for the id, its days are still marked, using the fixed fallback
            // colour.
            val habitColor = if (habit != null) habit.style().palette().color else Color(197, 187, 255, 255) // fallback color

            var date = startDate
            while (!date.isAfter(endDate)) {
                val dayInt = DateUtils.localDateToInt(date)
                // Any record on the day marks it, whatever its status, so this path does no
                // grading.
                val hasRecord = records.any { it.DayIndex == dayInt }

                dayMap[date] = if (hasRecord)
                    DayStatus.Colored(habitColor)
                else
                    DayStatus.Empty


                date = date.plusDays(1)
            }
            return dayMap
        }
    }

    /**
     * Covers 1 January to 31 December of the given year and yields day-of-year numbers from 1 to
     * 366, one for each row the query returns.
     */
    suspend fun loadDayOfYears(year: Year, habitId: Long?): List<Int> {
        val startDate = LocalDate.of(year.value, 1, 1)
        val endDate = LocalDate.of(year.value, 12, 31)

        return if (habitId == null || habitId == 0L) {
            HabitRoutineRepository.database.habitRecordDao().queryRecordDays(
                DateUtils.localDateToInt(startDate),
                DateUtils.localDateToInt(endDate)
            ).map { DateUtils.dayIndexToLocalDate(it).dayOfYear }
        } else {
            // Here each returned record is mapped through its DayIndex, while the all-habits query
            // above returns day indexes directly.
            HabitRoutineRepository.database.habitRecordDao().queryHabitRange(
                habitId,
                DateUtils.localDateToInt(startDate),
                DateUtils.localDateToInt(endDate)
            ).map { DateUtils.dayIndexToLocalDate(it.DayIndex).dayOfYear }
        }
    }

    init {
        viewModelScope.launch {
        }
    }
}
