@file:Suppress("ClassName")

package z2

/** A composable content (composer, changed) (R8 `k_2`). */
typealias k_2 = Function2<androidx.compose.runtime.Composer, Int, Unit>
