package app.challenge

import app.dialog.BaseDialogFragment

// Names the challenge screens call.

/** Shows this dialog, tagged with its class name (BaseDialogFragment.show2). */
internal fun BaseDialogFragment.show2(): Boolean = BaseDialogFragment.show2(this, null, 0)
