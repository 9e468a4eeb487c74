package app.habit3

/** Gson type tokens of a record's subtask-id lists (both are List<SubtaskRef>). */
typealias ItemListTypeTokenA = ScheduleListType
typealias ItemListTypeTokenB = ScheduleListType
