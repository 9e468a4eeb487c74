package J0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

// R8 names of Compose ui-graphics' DrawScope, as app.ui.callbacks.CaseDispatchLambda (18, 19) uses it.

/**
 * drawPath(path, brush, alpha, style) with its default mask (R8 `N`): bit 2 set takes the default
 * alpha 1, bit 3 the default style Fill.
 */
fun DrawScope.Companion.N(scope: DrawScope, path: Path, brush: Brush, alpha: Float, style: DrawStyle?, mask: Int) =
    scope.drawPath(
        path,
        brush,
        alpha = if (mask and 4 != 0) 1.0f else alpha,
        style = if (mask and 8 != 0 || style == null) Fill else style,
    )

/**
 * drawCircle(color, radius, center, alpha, style) with its default mask (R8 `Z`): bit 2 set takes the
 * default centre (the middle of the draw area), bit 3 the default alpha 1.
 */
fun DrawScope.Companion.Z(scope: DrawScope, color: ULong, radius: Float, center: Long, style: DrawStyle, mask: Int) =
    scope.drawCircle(
        androidx.compose.ui.graphics.Color(color),
        radius,
        if (mask and 4 != 0) scope.center else androidx.compose.ui.geometry.Offset(center),
        style = style,
    )
