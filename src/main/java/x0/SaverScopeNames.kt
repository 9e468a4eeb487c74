@file:Suppress("ClassName")

package x0

/** SaverScope under its R8 name. */
typealias a_2 = androidx.compose.runtime.saveable.SaverScope
