@file:Suppress("ClassName")

package w1

import androidx.compose.ui.unit.Dp

/** Dp.value (R8 field `a`). */
val Dp.a: Float get() = value
