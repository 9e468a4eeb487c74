package H0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/** Color(red, green, blue, alpha) from 0..255 channels (R8 `q_2.d`, a member of the graphics bag). */
fun Brush.Companion.d(red: Int, green: Int, blue: Int, alpha: Int): Color = Color(red, green, blue, alpha)

/** Color(argb) in the compiled (packed Long) form. */
fun Brush.Companion.c(argb: Int): Long = Color(argb).value.toLong()

/** Color(packed) from its compiled (packed Long) form. */
fun u(packed: Long): Color = Color(packed.toULong())
