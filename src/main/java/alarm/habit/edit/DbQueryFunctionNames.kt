@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package alarm.habit.edit

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.rotate
import graphics.BrushSpec

// Names that the branches of DbQueryFunction call, under the names the compiled code uses.

/** Fills [packedSize] with [brush], turned by [degrees] around the centre. */
fun DrawScope.drawBrush(brush: BrushSpec, degrees: Float, packedSize: Long, style: DrawStyle) =
    rotate(degrees) { drawRect(brush.toBrush(), size = Size(packedSize), style = style) }
