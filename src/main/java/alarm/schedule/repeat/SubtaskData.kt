/*
 * Pairs a stored sublist entry with whether it is finished.
 */
package alarm.schedule.repeat

import life.enerjoy.alarm.schedule.db.RoomSublist

data class SubtaskData(
    val subtask: RoomSublist,
    val isFinished: Boolean
)
