@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package account.settings.ui

import app.drink.process.ProcessDao
import app.util3.DateUtils
import life.enerjoy.alarm.module.drink.db.RoomProcessRecord
import pomodoro.ui.TimerStore
import java.util.Date

// Members of other classes under the names the merged suspend lambda (SuspendTaskLambda) calls
// them by.

/** The progress records of a process on a day (ProcessDao.queryTargets reads the ProcessRecord rows). */
internal fun ProcessDao.findRecords(day: Int, processId: Long): List<RoomProcessRecord> =
    queryTargets(day, processId) as List<RoomProcessRecord>

/** The pomodoro rounds completed since [sessionStart] (a time in ms), on that day. */
internal fun TimerStore.completedRounds(sessionStart: Long): Int {
    val day = DateUtils.toDayIndex(Date(sessionStart))
    return daoCallBack().getRecordsInRange(day, day)
        .count { it.type == "pomodoro" && it.duration >= it.target && it.startTime >= sessionStart }
}
