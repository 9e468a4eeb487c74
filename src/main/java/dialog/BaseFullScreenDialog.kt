package dialog

import android.content.DialogInterface
import tracking.TrackedScreen

/**
 * A dialog that covers the whole window (the mood, routine and discover sheets). [getAnimationStyle]
 * gives its window animations, [onDismissed] runs when it is dismissed, and a dialog that is a
 * [TrackedScreen] reports its tracking name as its screen name.
 */
abstract class BaseFullScreenDialog : app.dialog.BaseDialogFragment() {

    /** The window animation style; 0 plays none. */
    open fun getAnimationStyle(): Int = 0

    /** Called once the dialog is dismissed. */
    open fun onDismissed() {}

    override fun getWindowAnimations(): Int = getAnimationStyle()

    override fun isFullscreen(): Boolean = true

    override fun getScreenName(): String = (this as? TrackedScreen)?.getTrackingName() ?: super.getScreenName()

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDismissed()
    }
}
