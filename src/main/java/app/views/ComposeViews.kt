package app.views

import android.content.Context
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter

/** A full-size ComposeView showing [content]. */
fun Context.createComposeView(content: ComposableLambda): ComposeView = BarcodeWriter.createComposeView(this, content)
