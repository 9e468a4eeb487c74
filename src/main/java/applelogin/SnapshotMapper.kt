@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package applelogin

import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.core.graphics.drawable.toBitmap
import coil.compose.AsyncImagePainter
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult
import kotlin.coroutines.Continuation

/**
 * Loads each request of [painter] with its image loader and gives the painter state of the result
 * (SuspendRunner kind 28); [kind] is the merged block's index, [completion] unused.
 */
class SnapshotMapper(val kind: Int, val painter: AsyncImagePainter, completion: Continuation<*>?) :
    suspend (Any?) -> AsyncImagePainter.State {
    override suspend fun invoke(request: Any?): AsyncImagePainter.State =
        when (val result = painter.imageLoader.execute(request as ImageRequest)) {
            is SuccessResult -> AsyncImagePainter.State.Success(BitmapPainter(result.drawable.toBitmap().asImageBitmap()), result)
            is ErrorResult -> AsyncImagePainter.State.Error(result.drawable?.let { BitmapPainter(it.toBitmap().asImageBitmap()) }, result)
        }
}
