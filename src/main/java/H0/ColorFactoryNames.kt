package H0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Color(argb) in the compiled (packed Long) form. */
fun Brush.Companion.c(argb: Int): Long = Color(argb).value.toLong()

/** Color(packed) from its compiled (packed Long) form. */
fun u(packed: Long): Color = Color(packed.toULong())
