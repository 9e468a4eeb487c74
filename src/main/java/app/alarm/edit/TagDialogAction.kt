package app.alarm.edit

import app.tags.SelectableOption
import life.enerjoy.alarm.schedule.edit.EditTagDialog

/**
 * Kind picks the behaviour. Any value other than 0 to 3 treats the argument as a confirmation
 * flag.
 */
class TagDialogAction(
    private val dialog: EditTagDialog,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Whether the tag is the selected one
            0 -> return (p1 as SelectableOption?) == dialog.selectedTag
            // Whether the tag is the pending one
            1 -> return (p1 as SelectableOption?) == dialog.pendingTag
            // Apply the clicked tag
            2 -> {
                val tag = p1 as SelectableOption
                dialog.editViewModel.selectTag(tag)
                return Unit
            }
            // Delete a tag
            3 -> {
                val tag = p1 as SelectableOption
                // If the deleted tag is currently selected, deselect it.
                if (tag.name == dialog.selectedTag?.name) {
                    dialog.selectedTag = null
                }
                dialog.editViewModel.deleteTag(tag.name)
                return Unit
            }
            // Apply the selected tag and close when confirmed
            else -> {
                // A null or non-Boolean argument fails this cast.
                val confirmed = p1 as Boolean
                if (confirmed) {
                    dialog.editViewModel.selectTag(dialog.selectedTag)
                    dialog.dismiss()
                }
                return Unit
            }
        }
    }
}
