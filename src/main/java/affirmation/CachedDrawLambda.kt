package affirmation

import android.graphics.Picture
import draw.ContentDrawScope
import graphics.CanvasAdapter
import graphics.CanvasUtils
import layer.DrawLayer
import node.NodeDrawScope

/**
 * Records the scope's content into `picture` and replays it onto the scope's own canvas. Kind 0
 * does the recording, and any other kind wraps kind 0 in drawWithContent.
 */
class CachedDrawLambda(
    val picture: Picture,
    val kind: Int,
) : Function1<Any?, Any?> {
    override operator fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as NodeDrawScope
                // The recording bounds are fixed at 400 by 500, whatever the scope's actual size.
                val recording = picture.beginRecording(400, 500)
                CanvasUtils.emptyCanvas
                val recordingCanvas = CanvasAdapter()
                recordingCanvas.targetCanvas = recording
                val layoutDirection = scope.layoutDirection
                val drawScope = scope.drawScope
                val size = drawScope.size()
                val previousDensity = drawScope.drawContext.getDensity()
                val previousLayoutDirection = drawScope.drawContext.getLayoutDirection()
                val previousCanvas = drawScope.drawContext.getCanvas()
                val previousSize = drawScope.drawContext.getSize()
                val context = drawScope.drawContext
                // Density, direction, canvas, size and layer are saved here so the finally block
                // can put back exactly what was in place.
                val previousLayer = context.layer as DrawLayer?
                // Redirect the scope's drawing into the picture while the content is drawn
                context.setDensity(scope)
                context.setLayoutDirection(layoutDirection)
                context.setCanvas(recordingCanvas)
                context.setSize(size)
                context.layer = null
                recordingCanvas.save()
                try {
                    // The finally block restores the context even if drawContent throws. Without
                    // it the scope would keep drawing into the picture.
                    scope.drawContent()
                } finally {
                    recordingCanvas.restore()
                    val restored = drawScope.drawContext
                    restored.setDensity(previousDensity)
                    restored.setLayoutDirection(previousLayoutDirection)
                    restored.setCanvas(previousCanvas)
                    restored.setSize(previousSize)
                    restored.layer = previousLayer
                }
                picture.endRecording()
                // This runs after the restore, so the recorded picture lands on the canvas that
                // was active before recording began.
                CanvasUtils.nativeCanvasOf(drawScope.drawContext.getCanvas()).drawPicture(picture)
                return Unit
            }
            else -> {
                val scope = p1 as ContentDrawScope
                // A new kind-0 lambda shares the same picture, so each draw records it again.
                return scope.drawWithContent(CachedDrawLambda(picture, 0))
            }
        }
    }
}
