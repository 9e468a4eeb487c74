@file:Suppress("ClassName")

package I

/** Compose foundation's MutatePriority under its R8 name. */
typealias Y_2 = androidx.compose.foundation.MutatePriority
