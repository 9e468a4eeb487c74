package stats

/** The name the task list shows. */
fun StatTaskData.displayName(): String = name
