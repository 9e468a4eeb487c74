/*
 * Moves a VideoController to a new source and rotates two bitmap slots: the old current bitmap is
 * recycled, the pending next bitmap takes its place, and loading is raised. When autoplay is off
 * in the default mode, a LoadTask is launched on IO with the ready and nextBitmap holders. Nothing
 * happens for an empty source.
 */
package app.image

import android.content.Context
import android.graphics.Bitmap
import app.core2.MutableState2
import app.coroutines.CoroutineBuilders
import app.coroutines.CoroutineScope
import app.coroutines.Dispatchers
import foundation.LoadTask
import playback.PlaybackMode

class ThumbnailLoadJob(
    val source: ImageSource,
    val context: Context,
    val controller: VideoController,
    val autoPlay: Boolean,
    val playbackMode: PlaybackMode,
    val scope: CoroutineScope,
    val currentBitmap: MutableState2,
    val nextBitmap: MutableState2,
    val loading: MutableState2,
    val ready: MutableState2,
) {
    suspend fun run() {
        if (source.isEmpty()) return
        controller.setMediaSource(source.load(context))
        (currentBitmap.value as Bitmap?)?.recycle()
        // The old current bitmap is recycled before it is replaced, so nothing may still be
        // drawing it. The next bitmap moves up and its slot is emptied for the new load.
        currentBitmap.value = nextBitmap.value as Bitmap?
        nextBitmap.value = null
        loading.value = true
        // In every other case no load is launched here, and loading stays true.
        if (!autoPlay && playbackMode == DefaultImageSet.DEFAULT) {
            CoroutineBuilders.launch(
                scope,
                Dispatchers.IO,
                null,
                LoadTask(
                    source, context, ready, nextBitmap,
                    null, 20,
                ),
                2,
            )
        }
    }
}
