@file:Suppress("ClassName", "FunctionName", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package J0

import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke

/** Stroke(width, miter, cap, join, pathEffect) with its default mask (R8 `g_2`): bits 1..4 keep those defaults. */
fun g_2(width: Float, miter: Float, cap: Int, join: Int, pathEffect: PathEffect?, mask: Int): Stroke = Stroke(
    width = width,
    miter = if (mask and 2 != 0) Stroke.DefaultMiter else miter,
    cap = if (mask and 4 != 0) Stroke.DefaultCap else StrokeCap(cap),
    join = if (mask and 8 != 0) Stroke.DefaultJoin else StrokeJoin(join),
    pathEffect = if (mask and 16 != 0) null else pathEffect,
)
