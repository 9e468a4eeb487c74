package app.textbitmap

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders [text] into a bitmap on [Dispatchers.Default] through [StaticTextBitmapRenderer].
 *
 * @param context Context used for rendering the text into a bitmap.
 * @param text The string to render in the bitmap.
 * @param state State passed on to the renderer.
 */
suspend fun staticTextBitmapCoroutine(
    context: Context,
    text: String,
    fontId: Int,
    fontSizeSp: Long,
    textColor: Long,
    letterSpacingEm: Long,
    state: MutableState<Bitmap?>
) {
    withContext(Dispatchers.Default){
        // Only the renderer's construction runs on the Default dispatcher. text is passed as
        // label, and the Long values are forwarded unchanged.
        StaticTextBitmapRenderer(
            context = context,
            label = text,
            fontId = fontId,
            fontSizeSp = fontSizeSp,
            textColor = textColor,
            letterSpacingEm = letterSpacingEm,
            state = state
        )
    }
}
