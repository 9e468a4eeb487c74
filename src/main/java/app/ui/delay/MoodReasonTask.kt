/*
 * Runs a close action. Kind 0 first clears a pending discard prompt and dismisses only when none
 * is pending. Any other kind dismisses at once. Each dismissal also deletes the mood note through
 * the view model.
 */
package app.ui.delay

// One close action of MoodReasonFragment; kind selects which one this instance runs.
class MoodReasonTask(
    fragment: MoodReasonFragment,
    kind: Int,
) : () -> Unit {

    private val fragment = fragment
    private val kind = kind

    override fun invoke() {
        when (kind) {
            0 -> {
                if (fragment.discardPending.value == true) {
                    fragment.discardPending.value = false
                } else {
                    fragment.dismiss()
                    fragment.viewModel.deleteMoodNote()
                }
            }
            else -> {
                fragment.dismiss()
                fragment.viewModel.deleteMoodNote()
            }
        }
    }
}
