package dialogs

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.ui.window.Dialog
import app.compose.compose

/** The loading dialog a page shows while a request runs: a progress circle; [onDismiss] on back/outside. */
object LoadingDialogs {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun LoadingDialog(changed: Int, defaults: Int, onDismiss: () -> Unit, composer: Composer, flag: Boolean) =
        composer.compose { Dialog(onDismissRequest = onDismiss) { CircularProgressIndicator() } }
}
