@file:Suppress("ClassName")

package K

/** Compose foundation's ScrollableState under its R8 name (MultiStepCoroutine kind 1). */
typealias N_2 = androidx.compose.foundation.gestures.ScrollableState
