package app.graphics

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.RectF
import app.geometry.RoundedBounds

// Stand-ins for Compose ui-graphics types as the border-drawing copy (DispatchLambda branch 10)
// uses them, over android.graphics: colours are packed Longs (ARGB in the high 32 bits).

/** A path: the android Path, the rectangle it was last given, and its ops. */
class ShapeHandle(val path: Path = Path()) {
    var rect: RectF? = null

    fun reset() = path.reset()

    fun bounds(): RectF = RectF().also { path.computeBounds(it, true) }

    /** Sets this path to [a] op [b]; op 0 is the difference. */
    fun combine(a: ShapeHandle, b: ShapeHandle, op: Int) {
        path.op(a.path, b.path, if (op == 0) Path.Op.DIFFERENCE else Path.Op.UNION)
    }
}

/** An offscreen bitmap and its config code (0 any, 1 alpha-8, else ARGB). */
class ImageHandle(val bitmap: Bitmap, private val configCode: Int) {
    fun config(): Int = configCode
}

/** A canvas drawing into an offscreen bitmap. */
class CanvasHandle(val canvas: Canvas) {
    fun save() = canvas.save()
    fun restore() = canvas.restore()
}

class BitmapConfig(val value: Int)

object ColorMath {
    /** The colour that clears a bitmap (transparent). */
    const val fillColor: Long = 0L

    /** [color] with its alpha set to [alpha]. */
    fun withAlpha(alpha: Float, color: Long): Long {
        val argb = (color ushr 32).toInt()
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt()
        return ((((a shl 24) or (argb and 0x00ffffff)).toLong()) shl 32)
    }
}

object DrawElement {
    fun createBitmap(width: Int, height: Int, config: Int): ImageHandle =
        ImageHandle(Bitmap.createBitmap(width.coerceAtLeast(1), height.coerceAtLeast(1), if (config == 1) Bitmap.Config.ALPHA_8 else Bitmap.Config.ARGB_8888), config)

    fun createCanvas(image: ImageHandle): CanvasHandle = CanvasHandle(Canvas(image.bitmap))
}

object ShapePath {
    fun addRoundRect(path: ShapeHandle, roundRect: RoundedBounds) = path.path.addRoundRect(
        RectF(roundRect.left, roundRect.top, roundRect.right, roundRect.bottom), roundRect.radii(), Path.Direction.CCW,
    )
}

/** The outline of a shape: a path, a rounded rectangle or a rectangle. */
class PathOutline(val path: ShapeHandle)
class RoundedOutline(val roundRect: RoundedBounds)
class RectOutline(val left: Float, val top: Float, val right: Float, val bottom: Float)

/** A brush of one colour. */
class SolidFill(val color: Long)

/** A colour filter tinting with [color] in blend mode [mode]. */
class TintFilter(val mode: Int, val color: Long)
