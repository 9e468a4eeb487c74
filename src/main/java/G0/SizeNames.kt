package G0

import androidx.compose.ui.geometry.Size

// Compose ui-geometry's Size under its R8 names (HabitFlowMapper kind 4).

/** The packed width/height (R8 `a`). */
val Size.a: Long get() = packedValue

/** Width of a packed size (R8 `d`). */
fun Size.Companion.d(packed: Long): Float = Size(packed).width

/** Height of a packed size (R8 `b`). */
fun Size.Companion.b(packed: Long): Float = Size(packed).height
