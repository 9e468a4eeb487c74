@file:Suppress("ClassName")

package A0

/** Modifier.Node (R8 `q_2`). */
typealias q_2 = androidx.compose.ui.Modifier.Node

/** Alignment (R8 `e_2`). */
typealias e_2 = androidx.compose.ui.Alignment
