package taskedit

import life.enerjoy.alarm.schedule.db.RoomSublist

/** What happens to a subtask being edited. */
enum class TaskAction { Add, Update, Delete }

/** A subtask being edited and what to do with it. */
data class TaskWrapper(val task: RoomSublist, val action: TaskAction) {
    companion object {
        /** A copy with [task] (or the same task when null) and [action] Update unless it was Add; [mask] marks the defaulted arguments. */
        @Suppress("UNUSED_PARAMETER")
        fun copy(wrapper: TaskWrapper, task: RoomSublist?, mask: Int): TaskWrapper =
            wrapper.copy(task = task ?: wrapper.task, action = if (wrapper.action == TaskAction.Add) TaskAction.Add else TaskAction.Update)
    }
}
