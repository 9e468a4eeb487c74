package actions

import ai.chat2.CreateTaskEntranceFragment
import app.discover.AddEditListContentData

/**
 * Actions on the habit list of the create-task sheet; kind 22 selects every habit, or clears them
 * all when all are selected already.
 */
class ListAction(val kind: Int, val fragment: CreateTaskEntranceFragment, val list: List<AddEditListContentData>) : () -> Unit {
    override fun invoke() {
        val selectAll = !list.all { it.isSelected }
        fragment.aiViewModel.setTaskAdapterList(list.map { it.copy(isSelected = selectAll) })
    }
}
