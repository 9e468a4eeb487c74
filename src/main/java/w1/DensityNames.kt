@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/** [dp] dp in pixels. */
fun Density.g0(dp: Float): Float = dp.dp.toPx()
