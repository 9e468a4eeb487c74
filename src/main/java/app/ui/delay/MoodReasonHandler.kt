/*
 * Each kind runs a different callback. Kind 0 dismisses, 1 stores a Boolean in discardPending and
 * 2 opens the discard-change dialog. Kind 3 adds a reason string, and any other kind removes one.
 * The argument is cast to the type the kind expects, so a wrong type throws ClassCastException.
 */
package app.ui.delay

import actions.DiscardChangeFragment
import app.compat.Bundles
import app.window.DiscardResultListener

// One callback of MoodReasonFragment; kind selects which one this instance runs.
class MoodReasonHandler(
    private val fragment: MoodReasonFragment,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(it: Any?) {
        when (kind) {
            0 -> {
                fragment.dismiss()
            }
            1 -> {
                val isSelected = it as Boolean
                fragment.discardPending.value = isSelected
            }
            2 -> {
                @Suppress("UNCHECKED_CAST")
                val callback = it as (Boolean) -> Unit
                discardChange { discard -> callback(discard) }
            }
            3 -> {
                val moodReason = it as String
                fragment.viewModel.addReason(moodReason)
            }
            else -> {
                val moodReason = it as String
                fragment.viewModel.removeReason(moodReason)
            }
        }
    }

    private fun discardChange(callback: (Boolean) -> Unit) {
        // The listener is registered before the dialog is shown, so it is in place when the result
        // arrives. It is bound to the view lifecycle and is dropped once the view is destroyed.
        fragment.activity?.supportFragmentManager?.setFragmentResultListener(
            "req_DiscardChange", fragment.viewLifecycleOwner, DiscardResultListener(fragment, callback)
        )
        DiscardChangeFragment().showThis(Bundles("timing" to "moodnote"))
    }
}
