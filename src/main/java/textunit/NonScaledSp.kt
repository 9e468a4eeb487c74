package textunit

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** This many sp, undoing the user's font scale (the text keeps its size when the system font is larger). */
@Composable
fun Int.toNonScaledSp(): TextUnit = (this / LocalDensity.current.fontScale).sp
