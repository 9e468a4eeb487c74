package base

import app.dialog.BaseDialogFragment

/**
 * A dialog whose content is a ComposeView: it names its style, theme and screen name through
 * [styleResId], themeResId() and screenName().
 */
abstract class BaseComposeDialog : BaseDialogFragment() {
    open fun styleResId(): Int = 0

    override fun getStyleResId(): Int = styleResId()
}
