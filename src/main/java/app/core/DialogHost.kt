package app.core

import app.dialog.BaseDialogFragment

object DialogHost {
    /** Shows [dialog] over the current activity (tagged by its class). */
    fun show(dialog: BaseDialogFragment): Boolean = BaseDialogFragment.show2(dialog, null, 6)
}
