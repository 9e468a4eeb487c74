package state

/** The guide's answers, by question text (GuideActionHandler kind 0 records them). */
typealias HabitRecordItem = MutableMap<String, List<String>>
