@file:Suppress("UNUSED_PARAMETER")

package dialogs

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import app.compose.compose

/** The app's alert dialog in its compiled call form. */
object AlertDialogs {
    /**
     * An alert with [title] and [message], a confirm button ([confirmText], runs [onConfirm]) and a
     * dismiss button ([dismissText], runs [onDismiss], as does a tap outside unless [dismissOnOutside]
     * is false).
     */
    @JvmStatic
    fun show(
        modifier: Modifier?, title: String, message: String, confirmText: String, dismissText: String,
        onConfirm: () -> Unit, onDismiss: () -> Unit, dismissOnOutside: Boolean, composer: Composer, changed: Int,
    ) = composer.compose {
        AlertDialog(
            onDismissRequest = onDismiss,
            confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText) } },
            modifier = modifier ?: Modifier,
            dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText) } },
            title = { Text(title) },
            text = { Text(message) },
            properties = DialogProperties(dismissOnClickOutside = dismissOnOutside),
        )
    }
}
