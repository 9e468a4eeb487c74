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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        ComponentDialog(requireContext(), getThemeResId())
}
