package app.push

import java.time.DayOfWeek
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope

/** Monthly on the given days of the month. */
fun Monthly(days: List<Int>, startDate: LocalDate, endDate: LocalDate, interval: Int): Monthly =
    Monthly(ArrayList(days), startDate, endDate, interval)

/** Weekly on the given weekdays (stored as DayOfWeek values, Monday 1 .. Sunday 7). */
fun Weekly(days: List<DayOfWeek>, startDate: LocalDate, endDate: LocalDate, interval: Int): Weekly =
    Weekly(days.map { it.value }, startDate, endDate, interval)

/**
 * The block that stores and registers [items] as scheduled pushes (entries that could not be
 * converted are null and skipped).
 */
fun PushSetupSuspend(items: List<ScheduledPushData?>, completion: Any?): suspend CoroutineScope.() -> Unit = {
    PushSyncManager.registerPushes(items.filterNotNull().map { PushSyncManager.createScheduledPush(it) })
}
