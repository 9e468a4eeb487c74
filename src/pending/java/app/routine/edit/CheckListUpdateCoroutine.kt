/*
 * Applies one checklist edit: kind 0 drops the subtask whose id matches item, any other kind swaps
 * that entry for item. The new list is then stored as the pending checkList change and
 * onCheckListChanged runs.
 */
package app.routine.edit

import app.habit.task.SubtaskChange
import app.habit.task.SubtaskEdit

class CheckListUpdateCoroutine(
    private val kind: Int,
    private val owner: RoutineEditViewModel,
    private val item: SubtaskEdit,
) {
    suspend fun run() {
        when (kind) {
            0 -> {
                owner.checkListState.j(
                    null,
                    owner.checkListState.value.filter { it.subtask.id != item.subtask.id },
                )
            }

            else -> {
                owner.checkListState.j(
                    null,
                    owner.checkListState.value.map { if (it.subtask.id == item.subtask.id) item else it },
                )
            }
        }
        // Read after the state update, so the pending change holds the edited list.
        owner.pendingEdits["checkList"] =
            SubtaskChange(owner.habit, owner.checkListState.value)
        owner.onCheckListChanged()
    }
}
