package app.dialog

import android.os.Bundle
import app.dialog.BaseDialogFragment.Companion.show2

/** Shows the dialog with the given arguments (see [BaseDialogFragment.show2]). */
fun BaseDialogFragment.showFragment(bundle: Bundle? = null): Boolean = show2(bundle)
