package app.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates

/** The root position of the local point packed in [packedOffset], as a packed Offset. */
fun LayoutCoordinates.positionOf(packedOffset: Long): Long = localToRoot(Offset(packedOffset)).packedValue

/** The node's size as a packed IntSize (width high 32 bits, height low 32 bits). */
fun LayoutCoordinates.size(): Long = size.packedValue
