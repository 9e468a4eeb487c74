package app.habit.task

/**
 * What a SubtaskEdit does to its subtask when the habit is saved: add it or change it.
 */
enum class SubtaskAction {
    Add,
    Edit,
    /** Kept as it is: a subtask the habit already had and the editor did not touch. */
    NotChange,
}
