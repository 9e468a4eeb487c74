package alarm.schedule.repeat

/**
 * One entry of the JSON subtask id lists stored on habits and records (RoomHabit.subTaskIDs,
 * the record's finished-subtask list): the id of a RoomSublist row.
 */
data class SubtaskRef(
    val id: Long,
)
