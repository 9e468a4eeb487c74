package affirmation

import android.graphics.Picture
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.draw
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.nativeCanvas

/**
 * Records the scope's content into `picture` and replays it onto the scope's own canvas. Kind 0
 * does the recording, and any other kind wraps kind 0 in onDrawWithContent.
 */
class CachedDrawLambda(
    val picture: Picture,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as ContentDrawScope
                // The recording bounds follow the scope's actual size.
                val width = scope.size.width.toInt()
                val height = scope.size.height.toInt()
                val recording = picture.beginRecording(width, height)
                val recordingCanvas = Canvas(recording)
                // The scope's drawing is redirected into the picture while the content is drawn;
                // draw() puts back the scope's density, direction, canvas and size afterwards,
                // also when drawContent throws.
                scope.draw(scope, scope.layoutDirection, recordingCanvas, scope.size) {
                    scope.drawContent()
                }
                picture.endRecording()
                // This runs after the restore, so the recorded picture lands on the canvas that
                // was active before recording began.
                scope.drawIntoCanvas { it.nativeCanvas.drawPicture(picture) }
                return Unit
            }
            else -> {
                val scope = p1 as CacheDrawScope
                // A new kind-0 lambda shares the same picture, so each draw records it again.
                @Suppress("UNCHECKED_CAST")
                return scope.onDrawWithContent(CachedDrawLambda(picture, 0) as ContentDrawScope.() -> Unit)
            }
        }
    }
}
