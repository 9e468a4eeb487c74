/*
 * Function object bound to a ManageTaskDeleteDialog: action 0 deletes the dialog's task ids
 * through its view model, 1 finishes them, and any other value only dismisses. Every branch ends
 * by dismissing the dialog.
 */
package app.task.dialogs

class DialogActionCallback(
    private val owner: ManageTaskDeleteDialog,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            0 -> {
                val v = owner.viewModel
                v.deleteHabits(owner.getTaskIds())
                owner.dismiss()
            }
            1 -> {
                val v = owner.viewModel
                v.finishHabits(owner.getTaskIds())
                owner.dismiss()
            }
            else -> owner.dismiss()
        }
    }
}
