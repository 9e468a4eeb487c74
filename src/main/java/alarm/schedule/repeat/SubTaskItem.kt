package alarm.schedule.repeat

/** One entry of a habit's stored subtask list (RoomHabit.subTaskIDs): the subtask's id. */
typealias SubTaskItem = SubtaskRef
