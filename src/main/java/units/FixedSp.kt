package units

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** A text size of [value] sp that keeps its size whatever font scale the user set. */
@Composable
fun fixedSp(value: Int): TextUnit = (value / LocalDensity.current.fontScale).sp
