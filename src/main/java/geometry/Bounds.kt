package geometry

/** A rectangle (Compose's Rect). */
typealias Bounds = androidx.compose.ui.geometry.Rect
