package life.enerjoy.alarm.alarm

import androidx.room.util.performBlocking
import app.dao.NotificationDao
import app.util3.DateUtils
import app.util3.toLocalDate
import life.enerjoy.alarm.notifaction.db.RoomNotificationRecord
import query.RecordQuery
import java.time.temporal.ChronoUnit

// Names the reminder receivers (NoHabitReceiver) call, each on its owner's real member.

/** The reminder record of [type] for [relatedId], or null. */
@Suppress("UNCHECKED_CAST")
fun NotificationDao.findRecord(type: String, relatedId: String): RoomNotificationRecord? =
    (performBlocking(database, true, false, RecordQuery(16)) as List<RoomNotificationRecord>)
        .firstOrNull { it.type == type && it.relatedId == relatedId }

/**
 * Whether the record's reminder falls on day index [day]: between its start and end dates (end 0:
 * none; a one-off falls on its end date), every interval-th day, week (on the weekdays of the
 * repeatValues bit mask, bit 0 Sunday) or month (on the listed days of the month).
 */
fun RoomNotificationRecord.isActiveOn(day: Int): Boolean {
    val date = DateUtils.dayIndexToLocalDate(day)
    val start = DateUtils.toLocalDate(startDate.toInt())
    if (repeatUnit !in listOf("daily", "weekly", "monthly")) return endDate != 0L && date == DateUtils.toLocalDate(endDate.toInt())
    if (date < start || (endDate != 0L && date > DateUtils.toLocalDate(endDate.toInt()))) return false
    val interval = intervalValue.coerceAtLeast(1)
    return when (repeatUnit) {
        "daily" -> ChronoUnit.DAYS.between(start, date) % interval == 0L
        "weekly" -> ChronoUnit.WEEKS.between(start.minusDays(start.dayOfWeek.value % 7L), date) % interval == 0L &&
            (repeatValues.toIntOrNull() ?: 0) shr (date.dayOfWeek.value % 7) and 1 == 1
        else -> ChronoUnit.MONTHS.between(start.withDayOfMonth(1), date) % interval == 0L &&
            date.dayOfMonth in repeatValues.split(",").mapNotNull { it.toIntOrNull() }
    }
}
