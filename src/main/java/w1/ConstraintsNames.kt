@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.compose.ui.unit.Constraints

/** The packed constraints (R8 `a`; the library keeps the value internal). */
val Constraints.a: Long get() = value
