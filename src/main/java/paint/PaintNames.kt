package paint

/** A canvas as the text drawing code uses it. */
interface CanvasHandle {
    fun save()
    fun restore()
    fun drawPath(path: Any, paint: PaintHandle)
    fun clipRect(bounds: Any)
}

/** A paint whose colour the highlight code sets. */
interface PaintHandle {
    fun setColor(color: Long)
}

/** A packed colour value. */
class ColorValue(@JvmField val packed: Long) {
    companion object {
        /** The unspecified colour (16). */
        const val UNSPECIFIED: Long = 16L

        /** [color] with its alpha set to [alpha]. */
        fun withAlpha(alpha: Float, color: Long): Long =
            androidx.compose.ui.graphics.Color(color.toULong()).copy(alpha = alpha).value.toLong()

        /** The alpha of [color]. */
        fun alpha(color: Long): Float = androidx.compose.ui.graphics.Color(color.toULong()).alpha
    }
}
