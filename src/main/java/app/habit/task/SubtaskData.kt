/*
 * A data class holding two strings, finishedString and idString, compared by value.
 */
package app.habit.task

data class SubtaskData(
    val finishedString: String,
    val idString: String,
)
