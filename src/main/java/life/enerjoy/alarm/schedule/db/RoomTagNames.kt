package life.enerjoy.alarm.schedule.db

/** A tag row with its version first, as some callers build it. */
fun RoomTag(version: Int, type: String, value: String): RoomTag = RoomTag(type, value, version)
