package app.ui

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.ComposeView
import app.barcode.BarcodeWriter

/** Runs [block] when the screen shows [key] and each time [key] changes. */
@Composable
fun OnChangeEffect(key: Any?, block: () -> Unit) {
    LaunchedEffect(key) { block() }
}

/** A full-size ComposeView of [context] showing [content]. */
fun createComposeView(context: Context, content: @Composable () -> Unit): ComposeView =
    BarcodeWriter.createComposeView(context, content)
