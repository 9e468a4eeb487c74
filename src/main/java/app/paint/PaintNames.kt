package app.paint

import android.graphics.Paint
import androidx.compose.ui.unit.LayoutDirection
import app.graphics.CanvasHandle
import app.graphics.ShapeHandle
import app.transform.DrawTransform

/** How a shape is painted: filled or stroked. */
open class PaintStyle

object FillStyle {
    val instance = PaintStyle()
}

class StrokeStyle(val width: Float) : PaintStyle()

/** The scope drawing onto an offscreen canvas. */
interface DrawTarget {
    fun size(): Long
    fun center(): Long
    fun fillRect(color: Long, size: Long)
    fun drawOutlinePath(path: ShapeHandle, brush: Any?, style: PaintStyle = FillStyle.instance)
}

/** What the offscreen scope draws with (saved and restored around a use). */
class DrawParams {
    var density: Any? = null
    var layoutDirection: LayoutDirection = LayoutDirection.Ltr
    var canvas: CanvasHandle? = null
    var size: Long = 0L
}

/** The draw context: the canvas's transform and size. */
class DrawContextHandle(private val params: DrawParams) {
    val transform: Any get() = DrawTransform(params.canvas!!.canvas)
    fun currentSize(): Long = params.size
    fun setSize(size: Long) { params.size = size }
    fun canvas(): CanvasHandle = params.canvas!!
}

class OffscreenDrawScope : DrawTarget {
    val params = DrawParams()
    val context = DrawContextHandle(params)

    override fun size(): Long = params.size

    override fun center(): Long {
        val w = Float.fromBits((params.size shr 32).toInt()) / 2f
        val h = Float.fromBits((params.size and 0xffffffffL).toInt()) / 2f
        return (w.toRawBits().toLong() shl 32) or (h.toRawBits().toLong() and 0xffffffffL)
    }

    override fun fillRect(color: Long, size: Long) {
        val paint = Paint().apply { this.color = (color ushr 32).toInt() }
        params.canvas?.canvas?.drawRect(0f, 0f, Float.fromBits((size shr 32).toInt()), Float.fromBits((size and 0xffffffffL).toInt()), paint)
    }

    override fun drawOutlinePath(path: ShapeHandle, brush: Any?, style: PaintStyle) {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            color = ((brush as? app.graphics.SolidFill)?.color?.ushr(32))?.toInt() ?: android.graphics.Color.BLACK
            if (style is StrokeStyle) {
                this.style = Paint.Style.STROKE
                strokeWidth = style.width
            }
        }
        params.canvas?.canvas?.drawPath(path.path, paint)
    }
}
