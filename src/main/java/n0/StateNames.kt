@file:Suppress("ClassName")

package n0

/** Compose runtime's State under its R8 name. */
typealias h0_2 = androidx.compose.runtime.State<*>
