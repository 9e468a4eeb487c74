package app.transform

import android.graphics.Canvas

/** The transform of an offscreen canvas. */
class DrawTransform(private val canvas: Canvas) {
    fun translate(dx: Float, dy: Float) = canvas.translate(dx, dy)

    /** Scales about the packed offset [pivot]. */
    fun scale(sx: Float, sy: Float, pivot: Long) =
        canvas.scale(sx, sy, Float.fromBits((pivot shr 32).toInt()), Float.fromBits((pivot and 0xffffffffL).toInt()))
}
