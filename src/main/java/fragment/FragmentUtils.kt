package fragment

import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.Companion.show2

/** Fragment helpers of the compiled code. */
object FragmentUtils {
    /** Shows [dialog] over the current activity. */
    @JvmStatic
    fun showDialog(dialog: BaseDialogFragment): Boolean = dialog.show2()
}
