package app.habit.task

/**
 * What a SubtaskEdit does to its subtask when the habit is saved: add it or change it.
 */
enum class SubtaskAction {
    Add,
    Edit,
}
