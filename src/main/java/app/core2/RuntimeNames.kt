@file:Suppress("ClassName")

package app.core2

/** The slot-table value type of the compiled code (anything, R8 `V_2`). */
typealias V_2 = Any?

/** CompositionLocalMap under its R8 name. */
typealias n0_2 = androidx.compose.runtime.CompositionLocalMap
