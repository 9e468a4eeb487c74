/*
 * Confirmation dialog for deleting tasks whose ids arrive in the "taskIDs" long-array argument.
 * Before building its Compose content, it looks each id up in HabitRoutineRepository and tells
 * DeleteDialogContent whether every task it found is finished. DialogActionCallback later reads
 * getTaskIds and viewModel from this dialog to delete or finish those tasks.
 */
package app.task.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeWriter.Companion.createComposeView
import app.dialog.BaseDialogFragment
import app.schedule.HabitListViewModel
import app.ui2.DeleteDialogContent
import app.habit3.HabitRoutineRepository
import app.scopes.sharedViewModels
import life.enerjoy.alarm.R

/**
 * 任务删除确认对话框。
 */
class ManageTaskDeleteDialog : BaseDialogFragment() {
    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getTheme(): Int {
        return R.style.Theme_Dialog
    }

    override fun getWindowAnimations(): Int {
        return R.style.DialogVerticalAnimation
    }

    override fun getScreenName(): String =
        "ManageTaskDeleteDialog"

    val viewModel: HabitListViewModel by sharedViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Ids with no matching habit are dropped by mapNotNull. all returns true on an empty list,
        // so having no ids, or no matches, counts as completed tasks.
        val isCompletedTasks = getTaskIds().mapNotNull { HabitRoutineRepository.getHabitById(it) }
            .all { habit -> habit.isFinished() }
        return createComposeView(requireContext()) {
            DeleteDialogContent(
                isCompletedTasks = isCompletedTasks,
                dialogFragment = this@ManageTaskDeleteDialog
            )
        }
    }

    /**
     * Missing arguments or a missing key give an empty list, never null.
     */
    fun getTaskIds(): List<Long> {
        val taskIds = arguments?.getLongArray("taskIDs") ?: longArrayOf()
        return taskIds.toList()
    }
}
