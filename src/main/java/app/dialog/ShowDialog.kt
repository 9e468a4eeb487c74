package app.dialog

import android.os.Bundle

/** Shows this dialog with [bundle] as its arguments (show2). */
fun BaseDialogFragment.show(bundle: Bundle? = null): Boolean = BaseDialogFragment.show2(this, bundle, 0)
fun BaseDialogFragment.showDialog(bundle: Bundle? = null): Boolean = show(bundle)
