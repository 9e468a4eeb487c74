package life.enerjoy.alarm.schedule.db

/**
 * A tag row with its version first, as some callers build it. The parameter names differ from the
 * constructor's so that calls with named arguments stay unambiguous.
 */
fun RoomTag(tagVersion: Int, tagType: String, tagValue: String): RoomTag = RoomTag(tagType, tagValue, tagVersion)
