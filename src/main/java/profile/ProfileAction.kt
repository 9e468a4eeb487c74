package profile

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** The profile pages' back actions, by [kind]: 4 closes the feedback sheet, 1 and 5 go up from their page. */
class ProfileAction(private val target: Any?, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            4 -> (target as feedback.FeedbackDialog).dismissAllowingStateLoss()
            else -> (target as Fragment).findNavController().navigateUp()
        }
    }
}
