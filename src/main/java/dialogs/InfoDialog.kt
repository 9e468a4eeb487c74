package dialogs

import app.dialog.BaseDialogFragment

/** An information dialog; its page adds the content and closes it. */
open class InfoDialog : BaseDialogFragment()
