package app.ui.common

import androidx.fragment.app.DialogFragment

/**
 * Lets a view model reach the dialog that shows it ([owner]) and close it.
 */
class DialogHolder(val owner: DialogFragment) {
    /** Closes the dialog, also after its state was saved. */
    fun dismiss() = owner.dismissAllowingStateLoss()
}
