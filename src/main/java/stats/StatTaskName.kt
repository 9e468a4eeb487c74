package stats

/** A habit in the statistics task list. */
typealias StatTask = StatTaskData

/** The name the task list shows. */
fun StatTaskData.displayName(): String = name
