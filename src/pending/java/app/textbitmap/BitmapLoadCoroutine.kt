package app.textbitmap

import android.content.Context
import android.graphics.Bitmap

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Runs [loadBitmap] on [Dispatchers.Default].
 *
 * @param context Context passed on to [loadBitmap].
 * @param id Id passed on to [loadBitmap].
 * @param originalWidth Width passed on to [loadBitmap].
 * @param state State passed on to [loadBitmap].
 */
suspend fun bitmapLoadCoroutine(
    context: Context,
    id: Int,
    originalWidth: Float,
    state: MutableState<Bitmap?>
) {
    // withContext suspends the caller until loadBitmap returns, so the call happens off the
    // caller's thread, on the shared Default pool.
    withContext(Dispatchers.Default) {
        loadBitmap(
            (context),
            (id),
            (originalWidth),
            (state)
        )
    }
}
