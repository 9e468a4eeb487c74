@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w1

import androidx.compose.ui.unit.Constraints

// Compose Constraints under their R8 names (HabitFlowMapper kind 5).

/** The packed constraints (R8 `a`). */
val Constraints.a: Long get() = value

/** hasBoundedWidth of packed constraints (R8 `d`). */
fun Constraints.Companion.d(packed: Long): Boolean = Constraints(packed).hasBoundedWidth

/** maxWidth of packed constraints (R8 `h`). */
fun Constraints.Companion.h(packed: Long): Int = Constraints(packed).maxWidth

/** hasBoundedHeight of packed constraints (R8 `c`). */
fun Constraints.Companion.c(packed: Long): Boolean = Constraints(packed).hasBoundedHeight

/** maxHeight of packed constraints (R8 `g`). */
fun Constraints.Companion.g(packed: Long): Int = Constraints(packed).maxHeight
