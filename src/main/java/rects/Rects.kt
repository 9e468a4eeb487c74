package rects

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

/** Rectangles from packed offsets and sizes. */
object Rects {
    /** The rectangle at [offset] of [size] (both packed floats). */
    fun fromSize(offset: Long, size: Long): Rect = Rect(Offset(offset), Size(size))
}
