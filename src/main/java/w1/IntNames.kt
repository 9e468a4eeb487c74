@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

val IntSize.a: Long get() = packedValue

/** IntOffset (R8 `j_2`) from its packed value. */
fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
