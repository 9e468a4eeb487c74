package life.enerjoy.alarm.schedule.db

/** A subtask given with its update time before its text (the editor's order). */
@Suppress("FunctionName")
fun RoomSublist(id: Long, updateTime: Long, content: String): RoomSublist = RoomSublist(id, content, updateTime)
