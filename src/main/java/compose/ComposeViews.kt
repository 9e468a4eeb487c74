package compose

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter

/** Compose views for fragments whose content is a compiled composable lambda. */
object ComposeViews {
    fun create(context: Context, content: ComposableLambda): ComposeView = BarcodeWriter.createComposeView(context, content)
}
