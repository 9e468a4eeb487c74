package common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter.Companion.createComposeView
import java.text.NumberFormat

/** A ComposeView filling its parent and showing [content]. */
fun composeView(context: Context, content: @Composable () -> Unit): ComposeView = createComposeView(context, content)

/** A whole number in the user's locale (1,234). */
fun formatNumber(value: Int): String = NumberFormat.getIntegerInstance().format(value)
