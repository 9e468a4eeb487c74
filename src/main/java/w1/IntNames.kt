@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/** IntSize (R8 `l_2`); [a] is its packed value. */
typealias l_2 = IntSize

val IntSize.a: Long get() = packedValue

/** LayoutDirection (R8 `m_2`). */
typealias m_2 = androidx.compose.ui.unit.LayoutDirection

/** IntOffset (R8 `j_2`) from its packed value. */
fun j_2(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())
