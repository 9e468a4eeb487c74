@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

typealias c_2 = Density

/** [dp] dp in pixels. */
fun Density.g0(dp: Float): Float = dp.dp.toPx()
