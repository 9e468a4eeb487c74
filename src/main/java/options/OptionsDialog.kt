// Restart entry of a composable that the first commit does not hold: only its compiled restart lambda
// (app.ui.callbacks.ContentLambda case 9, which nothing constructs) calls it. Its content is unknown, so it
// lays out nothing but its modifier; written from that one call site.
package options

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose
import app.dialog.BaseDialogFragment

/** A dialog of options; only its content entry is called. */
class OptionsDialog : BaseDialogFragment() {
    /** The dialog's content; [onConfirm] and [onDismiss] are its callbacks. */
    @Suppress("UNUSED_PARAMETER")
    fun OptionsContent(modifier: Modifier, onConfirm: () -> Unit, onDismiss: () -> Unit, composer: Composer, changed: Int) {
        composer.compose { Box(modifier) }
    }
}
