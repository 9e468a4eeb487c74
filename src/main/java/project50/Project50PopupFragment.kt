package project50

import androidx.fragment.app.DialogFragment

/**
 * The Project 50 plan popup. Only its dismissed flag is used: opening the plan's video marks the
 * popup as dismissed; joining the plan resets it.
 */
class Project50PopupFragment : DialogFragment() {

    override fun onDismiss(dialog: android.content.DialogInterface) {
        super.onDismiss(dialog)
        isDismissed = true
    }

    companion object {
        @JvmStatic
        var isDismissed: Boolean
            get() = Project50Prefs.getSettings().getBoolean("popup_dismissed", false)
            set(value) {
                Project50Prefs.getSettings().putBoolean("popup_dismissed", value)
            }
    }
}
