/*
 * Loads the focus records of one day, week, month or year and turns them into chart bars, summary
 * counts and per-tag totals, each held in a state flow. The period kind and its first day live in
 * two flows. loadRecords reads both, fetches that day range from TimerStore, and splits time into
 * slots with sumOverlapSeconds. It then recomputes the figure flows. Callers change the period or
 * start date first and reload afterwards, as DateStepper does. Read-only views and derived flows
 * such as averageTime expose the figures to the page.
 */
package focus

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset

import life.enerjoy.alarm.module.clock.db.RoomTimerRecord

import pomodoro.ui.TimerStore
import app.common.AppResources.getStringRes
import app.util3.DateUtils
import androidx.compose.ui.graphics.Color
import focus.stats.ChartBarData
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import life.enerjoy.alarm.R

class StatsViewModel : ViewModel() {

    /**
     * Defaults to Week. It must be declared before _startDate, because periodStart reads it while
     * the object is being constructed.
     */
    private val _period =
        MutableStateFlow(StatsPeriod.Week)

    val periodFlow = _period

    /**
     * Internal rather than private so that DateStepper can write the shifted date. It starts at
     * the first day of the current week, since the period defaults to Week.
     */
    internal val _startDate =
        MutableStateFlow(periodStart())

    val startDateFlow = _startDate

    /**
     * Each entry is a full chart bar that carries both its seconds and its label, not only a
     * label.
     */
    private val _axisLabels =
        MutableStateFlow<List<ChartBarData>>(emptyList())

    val axisLabelsFlow = _axisLabels

    /**
     * Number of distinct day indices among the kept records. averageTime divides by it.
     */
    private val _distinctDayCount =
        MutableStateFlow(0)

    val distinctDayCountFlow = _distinctDayCount

    private val _pomodoroCount =
        MutableStateFlow(0)

    val pomodoroCountFlow = _pomodoroCount

    private val _sessionCount =
        MutableStateFlow(0)

    val sessionCountFlow = _sessionCount

    private val _totalDuration =
        MutableStateFlow(0)

    val totalDurationFlow = _totalDuration

    private val _categoryStats =
        MutableStateFlow<List<FocusedTaskData>>(emptyList())

    val categoryStatsFlow = _categoryStats

    /**
     * Rebuilds every period figure from the current values of periodFlow and startDateFlow, so
     * both must be set before it is called.
     */
    suspend fun loadRecords() {

        // Inclusive last day of the period. A day ends on itself, a week six days after its start,
        // and a 30-day month 29 days after its start.
        val end =
            when (periodFlow.value) {

                StatsPeriod.Day ->
                    startDateFlow.value

                StatsPeriod.Week ->
                    startDateFlow.value
                        .plusWeeks(1)
                        .minusDays(1)

                StatsPeriod.Month ->
                    startDateFlow.value
                        .plusMonths(1)
                        .minusDays(1)

                StatsPeriod.Year ->
                    startDateFlow.value
                        .plusYears(1)
                        .minusDays(1)
            }

        val startDay =
            with(DateUtils) {
                startDateFlow.value.toDayIndex()
            }

        val endDay =
            with(DateUtils) { end.toDayIndex() }

        val records =
            TimerStore.daoCallBack()
                .getRecordsInRange(
                    startDay,
                    endDay
                )
                .filter {

                    // Records shorter than 60 seconds are dropped here. They then count toward no
                    // bar, no count and no total below.
                    it.duration >= 60
                }

        // Working copy ordered by start time; sumOverlapSeconds drops records from it as slots advance
        val sortedRecords =
            records
                .sortedBy {

                    // The sort key is the record's absolute start: its day at midnight plus
                    // recordStartTime seconds. sumOverlapSeconds needs this order so it can stop
                    // at the first record that starts after a slot.
                    DateUtils.dayIndexToLocalDate(
                        it.day
                    )
                        .atStartOfDay()
                        .plusSeconds(
                            it.recordStartTime
                                .toLong()
                        )
                }
                .toMutableList()

        // Each branch builds its slots in ascending time order and shares sortedRecords. That
        // order is required, because each sumOverlapSeconds call removes the records that ended
        // before its slot.
        val slots =
            when (periodFlow.value) {

                StatsPeriod.Day -> {

                    (0 until 24).map { hour ->

                        val hs =
                            startDateFlow.value
                                .atStartOfDay()
                                .plusHours(
                                    hour.toLong()
                                )

                        // Inclusive end, the last second of the hour. sumOverlapSeconds adds one
                        // second back, so a fully covered hour counts 3600 seconds.
                        val he =
                            hs.plusMinutes(59)
                                .plusSeconds(59)

                        // Only hours 0, 6, 12, 18 and 23 get a label; for example, hour 6 becomes
                        // "06:00". All other bars have an empty label.
                        ChartBarData(

                            totalDuration =
                                sumOverlapSeconds(
                                    sortedRecords,
                                    hs,
                                    he
                                ),

                            label =
                                if (
                                    hour in listOf(
                                        0,
                                        6,
                                        12,
                                        18,
                                        23
                                    )
                                ) {

                                    "%02d:00"
                                        .format(hour)

                                } else {

                                    ""
                                }
                        )
                    }
                }

                // Seven daily slots starting from the start date. The slot index picks the label,
                // not the real weekday, so the labels follow the order from the period's first
                // day.
                StatsPeriod.Week -> {

                    (0 until 7).map { day ->

                        val ds =
                            startDateFlow.value
                                .plusDays(
                                    day.toLong()
                                )
                                .atStartOfDay()

                        // Last second of the day, 23:59:59 after midnight.
                        val de =
                            ds.plusHours(23)
                                .plusMinutes(59)
                                .plusSeconds(59)

                        ChartBarData(

                            totalDuration =
                                sumOverlapSeconds(
                                    sortedRecords,
                                    ds,
                                    de
                                ),

                            label =
                                dayOfWeekLabel(
                                    day
                                )
                        )
                    }
                }

                // One slot for each day in the start date's month length, counted from the start
                // date itself.
                StatsPeriod.Month -> {

                    val startMonth =
                        startDateFlow.value
                            .atStartOfDay()

                    (0 until startMonth
                        .toLocalDate()
                        .lengthOfMonth()
                    ).map { i ->

                        val ds =
                            startDateFlow.value
                                .plusDays(
                                    i.toLong()
                                )
                                .atStartOfDay()

                        val de =
                            ds.plusHours(23)
                                .plusMinutes(59)
                                .plusSeconds(59)

                        // Days at indices 0, length-1, length/2, length/4 and length*3/4 (integer
                        // division) get a label. A 30-day month therefore labels days 1, 8, 16, 23
                        // and 30.
                        ChartBarData(

                            totalDuration =
                                sumOverlapSeconds(
                                    sortedRecords,
                                    ds,
                                    de
                                ),

                            label =
                                if (

                                    i == 0 ||

                                    i ==
                                    startMonth
                                        .toLocalDate()
                                        .lengthOfMonth()
                                    - 1 ||

                                    i ==
                                    startMonth
                                        .toLocalDate()
                                        .lengthOfMonth()
                                    / 2 ||

                                    i ==
                                    startMonth
                                        .toLocalDate()
                                        .lengthOfMonth()
                                    / 4 ||

                                    i ==
                                    startMonth
                                        .toLocalDate()
                                        .lengthOfMonth()
                                    * 3 / 4

                                ) {

                                    (i + 1)
                                        .toString()

                                } else {

                                    ""
                                }
                        )
                    }
                }

                // Twelve monthly slots, each beginning a whole number of months after the start
                // date.
                StatsPeriod.Year -> {

                    (0 until 12).map { month ->

                        val ds =
                            startDateFlow.value
                                .plusMonths(
                                    month.toLong()
                                )
                                .atStartOfDay()

                        // The slot ends at the month's last second: length-1 days plus 23:59:59. A
                        // 29-day February ends 28 days and 86399 seconds after its start.
                        val de =
                            ds.plusDays(
                                ds.toLocalDate()
                                    .lengthOfMonth()
                                    .toLong()
                                        - 1
                            )
                                .plusHours(23)
                                .plusMinutes(59)
                                .plusSeconds(59)

                        ChartBarData(

                            totalDuration =
                                sumOverlapSeconds(
                                    sortedRecords,
                                    ds,
                                    de
                                ),

                            label =
                                (month + 1)
                                    .toString()
                        )
                    }
                }
            }

        _axisLabels.value =
            slots

        // Counts distinct day values among the kept records, not the number of slots that have
        // time.
        _distinctDayCount.value =

            records
                .map {
                    it.day
                }
                .toSet()
                .size

        // A record counts only when its type is "pomodoro" and its duration reached its target.
        _pomodoroCount.value =

            records.count {

                it.type == "pomodoro" &&

                        it.duration >=
                        it.target
            }

        // Includes every kept record, whatever its type.
        _sessionCount.value =
            records.size

        // Sums whole durations, so a record that runs past the period's last second counts in full
        // here. The bars clip it at the last slot's end.
        _totalDuration.value =
            records.sumOf {
                it.duration
            }

        // The longest single session of the period, in seconds.
        _longestSession.value = records.maxOfOrNull { it.duration } ?: 0

        // Holds one entry per tag. getOrPut seeds a zero-second entry on a tag's first record, and
        // the loop then replaces that entry with the running sum.
        val tagTotals =
            HashMap<String, FocusedTaskData>()

        for (record in records) {

            val current =
                tagTotals.getOrPut(record.tag) {

                    FocusedTaskData(

                        title = record.tag,

                        dotColor = Color(TimerStore.resolveTagId(
                            record.tag
                        ).toULong()),

                        totalSeconds = 0
                    )
                }

            // The replacement rebuilds the color from resolveTagId each time; only totalSeconds
            // carries over from the previous entry.
            tagTotals[record.tag] =

                FocusedTaskData(

                    title = record.tag,

                    totalSeconds = current.totalSeconds + record.duration,

                    dotColor = Color(TimerStore.resolveTagId(
                        record.tag
                    ).toULong())
                )
        }

        // Largest total comes first. Ties keep HashMap iteration order, which has no fixed order.
        _categoryStats.value =

            tagTotals.values
                .toList()
                .sortedByDescending {
                    it.totalSeconds
                }
    }

    /**
     * Returns the seconds of dr's records that fall inside the inclusive slot hs..he, and removes
     * from dr each record that ended before hs. For a slot from 10:00:00 to 10:59:59 and a record
     * starting at 9:50 that lasts 1200 seconds, the overlap runs from 10:00 to 10:10 and adds 600.
     * A record that spans several slots adds to each of them.
     */
    private fun sumOverlapSeconds(
        dr: MutableList<RoomTimerRecord>,
        hs: LocalDateTime,
        he: LocalDateTime
    ): Int {

        // Records that ended before this slot cannot reach any later slot, so they are removed afterwards
        val finished =
            ArrayList<RoomTimerRecord>()

        var total = 0

        for (record in dr) {

            val rs =
                DateUtils.dayIndexToLocalDate(
                    record.day
                )
                    .atStartOfDay()
                    .plusSeconds(
                        record.recordStartTime
                            .toLong()
                    )

            // Because dr is sorted by start, the first record that starts after the slot ends the
            // scan. No later record can reach this slot.
            if (rs.isAfter(he)) {

                break
            }

            val re =
                rs.plusSeconds(
                    record.duration.toLong()
                )

            // Given ascending slots, such a record cannot reach this slot or any later one. It is
            // removed only after the loop, because removing from an ArrayList while iterating it
            // with for throws ConcurrentModificationException. A record ending exactly at hs stays
            // and adds zero.
            if (re.isBefore(hs)) {

                finished.add(record)

                continue
            }

            val os =
                maxOf(
                    hs,
                    rs
                )

            // he plus one second turns the inclusive slot end into an exclusive one. This matches
            // re, which is already exclusive.
            val oe =
                minOf(
                    he.plusSeconds(1),
                    re
                )

            // Both ends convert with the same UTC offset, so the difference is plain wall-clock
            // seconds. coerceAtLeast keeps each contribution from being negative.
            total +=
                (oe.toEpochSecond(
                    ZoneOffset.UTC
                ) -

                        os.toEpochSecond(
                            ZoneOffset.UTC
                        )
                        ).coerceAtLeast(
                            0L
                        ).toInt()
        }

        // Done after the loop so that later slots scan fewer records.
        dr.removeAll(finished)

        return total
    }

    /**
     * Maps slot index 0 to 6 to a string resource. Any other index returns an empty string.
     */
    private fun dayOfWeekLabel(
        day: Int
    ): String {

        return when (day) {

            0 ->
                getStringRes(
                    R.string.stats_view_model_text_014c
                )

            1 ->
                getStringRes(
                    R.string.stats_view_model_text_00c0
                )

            2 ->
                getStringRes(
                    R.string.stats_view_model_text_016c
                )

            3 ->
                getStringRes(
                    R.string.stats_view_model_text_0172
                )

            4 ->
                getStringRes(
                    R.string.stats_view_model_text_015e
                )

            5 ->
                getStringRes(
                    R.string.stats_view_model_text_0093
                )

            6 ->
                getStringRes(
                    R.string.stats_view_model_text_0116
                )

            else ->
                ""
        }
    }

    /**
     * Computes from the current period and today's date. Day gives today, Month the 1st of this
     * month, and Year the 1st of January.
     */
    private fun periodStart():
            LocalDate {

        return when (periodFlow.value) {

            StatsPeriod.Day ->
                LocalDate.now()

            // Weeks start on Sunday
            StatsPeriod.Week -> {

                val today =
                    LocalDate.now()

                // Steps back by the ISO day number, from Monday 1 to Saturday 6. A Wednesday (3)
                // therefore goes back three days to Sunday, and a Sunday goes back none.
                today.minusDays(
                    when (
                        today.dayOfWeek
                    ) {

                        DayOfWeek.SUNDAY ->
                            0

                        else ->
                            today.dayOfWeek
                                .value
                                .toLong()
                    }
                )
            }

            StatsPeriod.Month ->
                LocalDate.now()
                    .withDayOfMonth(1)

            StatsPeriod.Year ->
                LocalDate.now()
                    .withDayOfYear(1)
        }
    }

    /**
     * stateIn with Eagerly starts collecting in viewModelScope as soon as the object is built. It
     * holds false until the first emission. The two flows differ only in the last argument, 0 here
     * and 1 below.
     */
    val chartData =
        StartDateFlagFlow(
            startDateFlow,
            this,
            0
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    val summaryData =
        StartDateFlagFlow(
            startDateFlow,
            this,
            1
        ).stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            false
        )

    // The statistics page (TimerStatsFragment) reads the period's figures under these names; its
    // list content shows them as a summary (total, daily average) and two tiles (sessions, longest).

    /** Focus time of the shown period, in seconds. */
    val totalTime: StateFlow<Int> get() = totalDurationFlow

    /** Focus sessions of the shown period. */
    val sessionCount: StateFlow<Int> get() = sessionCountFlow

    /** Average focus time per day with focus in the shown period, in seconds (0 without any). */
    val averageTime: StateFlow<Int> =
        combine(totalDurationFlow, distinctDayCountFlow) { total, days -> if (days == 0) 0 else total / days }
            .stateIn(viewModelScope, SharingStarted.Eagerly, 0)

    /**
     * loadRecords sets this to the largest kept duration. maxOfOrNull returns null for an empty
     * list, so a period without records stores 0.
     */
    private val _longestSession = MutableStateFlow(0)

    /** The longest session of the shown period, in seconds. */
    val longestSession: StateFlow<Int> = _longestSession

    // Choosing a period on the page (SuspendTaskLambda 14 starts MultiStepCoroutine 27) sets the
    // period, then its first day, then reloads the records.

    /** Sets the shown period. */
    val mode = PeriodUpdater(this)

    /** Sets the first day of the shown period. */
    val date = StartDateUpdater(this)

    /** The first day of the shown period. */
    val selectedDate get() = startDateFlow

    /** The first day of the period, of the current kind, that contains today. */
    fun selectedDate(): LocalDate = periodStart()

    /**
     * startCoroutineUninterceptedOrReturn either returns the result of loadRecords at once, or
     * returns COROUTINE_SUSPENDED and resumes the given continuation when loadRecords finishes.
     */
    companion object {
        /** [loadRecords] called from compiled code with its continuation. */
        @JvmStatic
        fun refresh(viewModel: StatsViewModel, continuation: Continuation<Unit>): Any? =
            (suspend { viewModel.loadRecords() }).startCoroutineUninterceptedOrReturn(continuation)
    }
}
