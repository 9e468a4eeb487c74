package G0

/** Compose ui-geometry's Offset (x and y packed into one Long). */
typealias PackedOffset = androidx.compose.ui.geometry.Offset

/** The packed value of the offset. */
val androidx.compose.ui.geometry.Offset.bits: Long get() = packedValue
