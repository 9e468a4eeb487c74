package app.pointer

/** Compose's pointer change. */
typealias PointerInputChange = androidx.compose.ui.input.pointer.PointerInputChange
