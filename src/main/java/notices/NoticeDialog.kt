package notices

import app.dialog.BaseDialogFragment

/** A notice dialog; its page adds the content and closes it. */
open class NoticeDialog : BaseDialogFragment()
