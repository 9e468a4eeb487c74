package fragment

import android.app.Dialog
import android.os.Bundle
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment

/**
 * The app's dialog fragment: its dialog takes the theme of [getThemeResId] (by default the
 * fragment's theme) and it has a screen name for analytics (by default the class name).
 */
abstract class CommonDialogFragment : DialogFragment() {

    open fun getScreenName(): String = javaClass.simpleName

    open fun getThemeResId(): Int = theme

    /** The style resource a dialog names for itself besides its theme; 0 when it names none. */
    open fun getStyleResId(): Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), getThemeResId())

    /** Closes the dialog, also when its state is already saved (the compiled calls name it e0). */
    fun e0() = dismissAllowingStateLoss()
}
