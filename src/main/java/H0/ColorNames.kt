package H0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb

/** Color(value).toArgb() for a packed Compose colour (R8 `q_2.D`, a member of the graphics bag). */
fun Brush.Companion.D(color: Long): Int = Color(color.toULong()).toArgb()
