package navigation

import android.os.Bundle
import app.dialog.BaseDialogFragment
import app.dialog.BaseDialogFragment.Companion.show2

/** Shows a dialog page over the current activity (the compiled form passes a default-argument mask). */
object FragmentLauncher {
    @Suppress("UNUSED_PARAMETER")
    fun launch(fragment: BaseDialogFragment, args: Bundle?, mask: Int): Boolean = fragment.show2(args)
}
