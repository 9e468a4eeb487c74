/*
 * Holds the drink statistics of one Sunday-to-Saturday week for the statistics page and reloads
 * them when records change. loadWeek runs a WeekStatsLoader that fills the mutable state flows.
 * Derived StateFlows map those flows into caption, value and unit triples, the chart top and the
 * week title. checkInDay and syncRecords update the server first when the user is logged in, then
 * replace the day's local records, signal DrinkDataManager.changeNotifier and reload the week.
 */
package app.drink.statistics

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import animation.CallbackObserver
import app.coroutine2.ProcessRepository
import app.coroutine2.ProcessRecord
import app.progress2.DrinkDataManager
import app.progress2.ProgressData
import app.session.AccountManager
import app.util3.DateUtils
import app.util3.LocaleUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import app.common.AppResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import life.enerjoy.alarm.R
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import process.api.ProcessDeleteRequestBody
import java.text.SimpleDateFormat
import java.time.LocalDate

class WeekViewModel : ViewModel() {

    // Most recent Sunday (today if it is Sunday)
    private val startDate = LocalDate.now().let { it.minusDays((it.dayOfWeek.value % 7).toLong()) }

    /**
     * Each *Live field is the same MutableStateFlow object as the *State field before it, so a
     * write through either one shows in both.
     */
    val weekStartState = MutableStateFlow(startDate)
    val weekStartLive = weekStartState
    val dayCountState = MutableStateFlow(0)
    val dayCountLive = dayCountState
    val weekDaysState = MutableStateFlow(emptyMap<Int, ProgressData>())
    val weekDaysLive = weekDaysState
    val completedCountState = MutableStateFlow(0)
    val completedCountLive = completedCountState
    val totalCountState = MutableStateFlow(0)
    val totalCountLive = totalCountState
    val goalCountState = MutableStateFlow(0)
    val goalCountLive = goalCountState
    val todayCheckedState = MutableStateFlow(false)
    val todayCheckedLive = todayCheckedState

    val recordObserver = CallbackObserver(this, 3)

    /** The week shown (its Sunday). */
    val weekStart: StateFlow<LocalDate> get() = weekStartState

    /** The loaded days of the week (day index to progress and target, in the unit shown). */
    val weekProgress: StateFlow<Map<Int, ProgressData>> get() = weekDaysState

    /**
     * The triple every summary flow emits: the localized caption, the value text and the unit
     * text.
     */
    private fun summary(captionRes: Int, value: String, unitText: String) =
        Triple(AppResources.getStringRes(captionRes), value, unitText)

    /**
     * Read on every mapping, so a summary shows the unit that was current when its source flow
     * last changed.
     */
    private val unitText: String get() = DrinkDataManager.currentUnit.unitLabel()

    /** Average per day with a record: caption, value, unit. */
    val averageSummary: StateFlow<Triple<String, String, String>> = dayCountState
        .map { summary(R.string.drink_stat_average, it.toString(), unitText) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, summary(R.string.drink_stat_average, "0", unitText))

    /** Total of the week. */
    val totalSummary: StateFlow<Triple<String, String, String>> = totalCountState
        .map { summary(R.string.drink_stat_total, it.toString(), unitText) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, summary(R.string.drink_stat_total, "0", unitText))

    /** Days that reached their goal. */
    val completionSummary: StateFlow<Triple<String, String, String>> = completedCountState
        .map { summary(R.string.drink_stat_completion, "$it/7", AppResources.getStringRes(R.string.drink_stat_days)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, summary(R.string.drink_stat_completion, "0/7", AppResources.getStringRes(R.string.drink_stat_days)))

    /** Longest run of days in the week that reached their goal. */
    val streakSummary: StateFlow<Triple<String, String, String>> = weekDaysState
        .map { days ->
            val start = with(DateUtils) { weekStartState.value.toDayIndex() }
            // The week start is read when the day map changes, and the loader sets it before the
            // map. A day with no entry or below its target resets the run. For example, goal met
            // on days 1 and 2, missed on day 3 and met on days 4 to 6 gives runs 1, 2, 0, 1, 2, 3,
            // so the best is 3.
            var best = 0
            var run = 0
            for (day in start..start + 6) {
                val data = days[day]
                run = if (data != null && data.progress >= data.target) run + 1 else 0
                best = maxOf(best, run)
            }
            summary(R.string.drink_stat_streak, best.toString(), AppResources.getStringRes(R.string.drink_stat_days))
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, summary(R.string.drink_stat_streak, "0", AppResources.getStringRes(R.string.drink_stat_days)))

    /** The most drunk on one day of the week. */
    val bestDaySummary: StateFlow<Triple<String, String, String>> = weekDaysState
        .map { days -> summary(R.string.drink_stat_best_day, (days.values.maxOfOrNull { it.progress } ?: 0).toString(), unitText) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, summary(R.string.drink_stat_best_day, "0", unitText))

    /** Top of the chart: the larger of the best day and the highest daily target, at least 1. */
    val chartMax: StateFlow<Int> = weekDaysState
        .map { days -> maxOf(1, days.values.maxOfOrNull { maxOf(it.progress, it.target) } ?: 0) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, 1)

    /** The week as "Mar 2, 2025 - Mar 8, 2025". */
    val weekTitle: StateFlow<String> = weekStartState
        .map { "${formatDate(it)} - ${formatDate(it.plusDays(6))}" }
        .stateIn(viewModelScope, SharingStarted.Eagerly, "")

    fun formatDate(localDate: LocalDate): String = Companion.formatDate(localDate)

    /**
     * Starts loading the current week and registers recordObserver until onCleared. The property
     * initializers declared below run after this block, in declaration order.
     */
    init {
        loadWeek(weekStartLive.value)
        DrinkDataManager.changeNotifier.observeForever(recordObserver)
    }

    /**
     * Emits false at first. After that, on each new week start, it emits the day count as it
     * stands at that moment, so a change of the count alone emits nothing.
     */
    val weekStatusFlow = weekStartLive.map { dayCountLive.value }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly, false
    )
    val weekLoadingFlow = weekStartLive.map { todayCheckedLive.value }.stateIn(
        viewModelScope,
        SharingStarted.Eagerly, false
    )

    override fun onCleared() {
        DrinkDataManager.changeNotifier.removeObserver(recordObserver)
    }

    companion object {
        /**
         * Converts the date through its day index to a Date and formats it as MMM d, yyyy in the
         * supported locale. A new formatter is built on every call.
         */
        fun formatDate(localDate: LocalDate): String {
            val dayIndex = with(DateUtils) { localDate.toDayIndex() }
            val date = DateUtils.dayIndexToDate(dayIndex)
            val locale = LocaleUtils.getSupportedLocale()
            val sdf = SimpleDateFormat("MMM d, yyyy", locale)
            return sdf.format(date)
        }
    }

    /**
     * Today is handled by syncRecords. For any other day, a logged-in user first asks the server
     * to delete that day's records and target, and if that fails the method returns false with
     * local data untouched. When logged out, only the local step runs.
     */
    suspend fun checkInDay(dayIndex: Int): Boolean {
        if (DateUtils.getTodayIndex() == dayIndex) {
            return syncRecords()
        } else if (AccountManager.isLogin()) {
            // todayCheckedState stays true while the server call is under way.
            todayCheckedState.value = true
            val delete = ProcessRepository.deleteRecord(
                ProcessDeleteRequestBody(day = dayIndex, deleteTarget = true, recordList = emptyList())
            )
            todayCheckedState.value = false
            if (!delete) return false
        }

        // Drops the day's local records, reloads that day, signals the change and reloads the
        // shown week, in that order.
        DrinkDataManager.deleteLocalRecords(dayIndex)
        DrinkDataManager.getOrLoadRecord(dayIndex, true)
        DrinkDataManager.changeNotifier.value = Unit
        loadWeek(weekStartLive.value)

        return true
    }

    /**
     * For a logged-in user, sends today's local records, as progress and record time, to the
     * server with deleteTarget false, so the target is kept. The local reload and the change
     * signal happen before the call as well as after it.
     */
    suspend fun syncRecords(): Boolean {
        val todayIndex = DateUtils.getTodayIndex()

        if (AccountManager.isLogin()) {
            todayCheckedState.value = true

            val db = DrinkDataManager.localRecords(todayIndex)
            DrinkDataManager.getOrLoadRecord(todayIndex, true)
            DrinkDataManager.changeNotifier.value = Unit

            val process = db.map { item ->
                ProcessRecord.Record(
                    progress = item.progress,
                    recordTime = item.recordTime
                )
            }
            val delete = ProcessRepository.deleteRecord(
                ProcessDeleteRequestBody(day = todayIndex, deleteTarget = false, recordList = process)
            )
            todayCheckedState.value = false
            if (!delete) return false
        }

        DrinkDataManager.deleteLocalRecords(todayIndex)
        DrinkDataManager.getOrLoadRecord(todayIndex, true)
        DrinkDataManager.changeNotifier.value = Unit
        loadWeek(weekStartLive.value)

        return true
    }

    /**
     * Each call launches a new loader without cancelling earlier ones, so whichever finishes last
     * sets the states.
     */
    fun loadWeek(date: LocalDate) {
        val scope = viewModelScope
        scope.launch {
            WeekStatsLoader(viewModel = this@WeekViewModel, date = date).run()
        }
    }
}
