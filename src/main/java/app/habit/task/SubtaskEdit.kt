/*
 * One subtask edit: the row, its action, and an optional previous id.
 */
package app.habit.task

import life.enerjoy.alarm.schedule.db.RoomSublist

data class SubtaskEdit(
    val subtask: RoomSublist,
    val type: SubtaskAction,
    val originalId: Long?
)
