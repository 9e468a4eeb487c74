package app.dialog

import android.os.Bundle
import app.dialog.BaseDialogFragment.Companion.show2

object DialogLauncher {
    /** Shows the dialog with its arguments (mask: the compiled default-argument mask). */
    @JvmStatic
    fun show(dialog: BaseDialogFragment, args: Bundle?, mask: Int): Boolean = dialog.show2(args)
}
