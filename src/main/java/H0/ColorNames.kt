@file:Suppress("ClassName")

package H0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/* R8 names of members of the graphics bag q_2. */

/** Color(value).toArgb() for a packed Compose colour (R8 `q_2.D`, a member of the graphics bag). */
fun Brush.Companion.D(color: Long): Int = Color(color.toULong()).toArgb()

/** Color(value) in the compiled (packed Long) form, through the graphics bag q_2 (ColorKt.Color(Long)). */
fun Brush.Companion.e(color: Long): Long = Color(color.toULong()).value.toLong()
