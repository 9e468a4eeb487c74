package app.util4

import app.habit3.HabitRoutineRepository
import app.streak.StreakRangeData
import app.util3.DateUtils
import kotlinx.coroutines.runBlocking

/** The streak summary the streak screens, widgets and challenges show. */
object StreakSummary {
    /**
     * The latest run of consecutive days with finished habit records, up to today, or null when no
     * day has one (toWidgetData shows a new user for it). The range counts as interrupted when its
     * last day is before yesterday. Runs on the caller's (background) thread.
     */
    fun latest(): StreakRangeData? = runBlocking {
        val today = DateUtils.getTodayIndex()
        val days = HabitRoutineRepository.database.getTaskDao().findFinishedRecordsBetween(0, today)
            .map { it.day }.distinct().sorted()
        if (days.isEmpty()) return@runBlocking null
        val end = days.last()
        var start = end
        for (index in days.size - 2 downTo 0) {
            if (days[index] == start - 1) start = days[index] else break
        }
        StreakRangeData(start, end, end < today - 1)
    }
}
