package life.enerjoy.alarm.schedule.db

/**
 * A subtask given with its update time before its text (the editor's order). The parameter names
 * differ from the constructor's so that calls with named arguments stay unambiguous.
 */
@Suppress("FunctionName")
fun RoomSublist(sublistId: Long, time: Long, text: String): RoomSublist = RoomSublist(sublistId, text, time)
