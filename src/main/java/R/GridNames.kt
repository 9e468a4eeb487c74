@file:Suppress("ClassName")

package R

/** GridCells.Fixed under its R8 name: a_2(n) is a grid of n equal columns. */
typealias a_2 = androidx.compose.foundation.lazy.grid.GridCells.Fixed
