/*
 * For a non-empty media item, this coroutine body stops the player, replaces its media source and
 * shifts the bitmap states: the current bitmap is recycled and replaced by the previous one, which
 * is then cleared. With the default image set it also launches a SuspendTask on the IO dispatcher
 * in the given scope.
 */
package app.ui.player

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import app.image.DefaultImageSet
import app.image.UrlMediaItem
import app.image.VideoController
import app.media.ImageSet
import anim.core.SuspendTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ThumbnailLoadCoroutine(
    val source: UrlMediaItem,
    val host: VideoController,
    val context: Context,
    val cacheKey: ImageSet,
    val scope: CoroutineScope,
    val bitmapState: MutableState<Bitmap?>,
    val previousBitmapState: MutableState<Bitmap?>,
    val placeholderState: MutableState<Bitmap?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(currentScope: CoroutineScope) {
        if (source.isEmpty()) return
        host.player.stop()
        host.player.clearMediaItems()
        host.setMediaSource(source.load(context))
        // The outgoing bitmap is recycled before being replaced, so nothing may still draw it.
        bitmapState.value?.recycle()
        bitmapState.value = previousBitmapState.value
        previousBitmapState.value = null
        if (cacheKey == DefaultImageSet.DEFAULT) {
            scope.launch(
                Dispatchers.IO,
                block = SuspendTask(source, context, placeholderState, previousBitmapState, null, 16)
            )
        }
    }
}
