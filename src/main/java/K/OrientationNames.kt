package K

/** Compose foundation's Orientation (R8 `g0_2`). */
typealias g0_2 = androidx.compose.foundation.gestures.Orientation
