package dialogs

import app.dialog.BaseDialogFragment
import android.os.Bundle
import app.dialog.BaseDialogFragment.Companion.show2

/** Shows a dialog with its arguments ([mask]: the defaulted arguments). */
object DialogLauncher {
    @Suppress("UNUSED_PARAMETER")
    @JvmStatic
    fun show(dialog: BaseDialogFragment, args: Bundle?, mask: Int) = dialog.show2(args)
}
