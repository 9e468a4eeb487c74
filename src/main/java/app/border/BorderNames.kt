package app.border

import androidx.compose.ui.unit.LayoutDirection
import app.graphics.ImageHandle
import app.graphics.CanvasHandle
import app.graphics.ShapeHandle
import app.paint.OffscreenDrawScope

// Stand-ins for Compose foundation's border-drawing internals (Modifier.border's node and its
// cache), as the library-copy branch 10 of app.ui.callbacks.DispatchLambda uses them: sizes and
// offsets are packed Longs (two 32-bit floats), colours packed Longs.

/** The shape a border follows: its outline for a packed size. */
fun interface BorderShape {
    fun createOutline(size: Long, layoutDirection: LayoutDirection, density: BorderDrawScope): Any
}

/** A border: its width (px at density 1), the shape and brush it is drawn with, and its drawing cache. */
class Border(var width: Float, var shape: BorderShape, var brush: Any?) {
    var cache: OutlineCache? = null
}

/** What a border keeps between frames: its path and the offscreen bitmap, canvas and draw scope. */
class OutlineCache {
    var path: ShapeHandle? = null
    var bitmap: ImageHandle? = null
    var canvas: CanvasHandle? = null
    var drawScope: OffscreenDrawScope? = null
}

/** The node drawn on: its packed size and layout direction. */
class BorderTarget(private val packedSize: Long, val layoutDirection: LayoutDirection) {
    fun size(): Long = packedSize
}

/** The scope a border is drawn in: density, target, and drawWith(block) that records the block drawn after the content. */
class BorderDrawScope(private val densityValue: Float, val target: BorderTarget) {
    var drawn: Any? = null
        private set

    fun density(): Float = densityValue

    fun drawWith(block: Any?): Any {
        drawn = block
        return block ?: Unit
    }
}

/** Draw blocks of a border, as recorded by BorderDrawScope.drawWith. */
class BitmapBorderDraw(val bounds: Any?, val image: Any?, val size: Long, val tint: Any?)

class RoundBorderDraw(
    val fillArea: Boolean, val brush: Any?, val cornerRadius: Long, val halfStroke: Float,
    val strokeWidth: Float, val topLeft: Long, val insetSize: Long, val stroke: Any?,
)

class RectBorderDraw(val brush: Any?, val offset: Long, val size: Long, val style: Any?)

/** A clickable node: whether it takes clicks and what a click does (DispatchLambda branch 12). */
open class ClickableBase(var enabled: Boolean, var onClick: () -> Unit)

/** The clickable node of a screen element. */
class ScreenState(enabled: Boolean, onClick: () -> Unit) : ClickableBase(enabled, onClick)

/** An int state as the scroll step reads and writes it. */
class IntCell(private var value: Int) {
    fun get(): Int = value
    fun set(newValue: Int) { value = newValue }
}

/**
 * An integer scroll position clamped to 0..max (DispatchLambda branch 13): the value, its maximum,
 * and the fraction carried between steps.
 */
class ClampedScrollState(val valueState: IntCell, val maxValueState: IntCell) {
    var accumulator: Float = 0f
}
