package ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter

/** A full-size ComposeView showing [content] (see [BarcodeWriter.createComposeView]). */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    BarcodeWriter.createComposeView(context, content)
