package overview

import app.dialog.BaseDialogFragment

/** The overview dialog; its page adds the content and closes it. */
open class OverviewDialog : BaseDialogFragment()
