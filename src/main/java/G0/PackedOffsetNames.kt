package G0

/** The packed value of the offset. */
val androidx.compose.ui.geometry.Offset.bits: Long get() = packedValue
