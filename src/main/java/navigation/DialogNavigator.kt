package navigation

import android.os.Bundle
import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.Companion.show2

/** Shows a dialog page with its arguments (the compiled form passes a default-argument mask). */
object DialogNavigator {
    @Suppress("UNUSED_PARAMETER")
    fun show(fragment: BaseDialogFragment, args: Bundle?, mask: Int): Boolean = fragment.show2(args)
}
