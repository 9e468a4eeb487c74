package drawing

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

/**
 * DrawScope.drawRect(color) in its compiled default-argument form: [color] (packed) fills the whole
 * draw area; [mask] marks the defaulted arguments (all but the colour here).
 */
@Suppress("UNUSED_PARAMETER")
fun DrawScope.Companion.drawColor(scope: DrawScope, color: Long, alpha: Float, topLeft: Long, style: Any?, mask: Int) =
    scope.drawRect(Color(color.toULong()))
