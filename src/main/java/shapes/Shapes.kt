package shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/** Shapes. */
object Shapes {
    /** Corners of [radius] dp. */
    fun rounded(radius: Int): RoundedCornerShape = RoundedCornerShape(radius.dp)
}
