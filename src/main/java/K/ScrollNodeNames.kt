@file:Suppress("ClassName")

package K

/** A scrollable modifier node (R8 `y0_2`, a Modifier.Node). */
typealias y0_2 = androidx.compose.ui.Modifier.Node
