package taskevents

/** A task (habit) was completed (SuspendRunner kind 25 counts its completions). */
data class TaskCompletedEvent(val taskId: Long)
