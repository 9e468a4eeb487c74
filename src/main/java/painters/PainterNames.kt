package painters

/** A painter shown while an image loads or when it fails. */
typealias ImagePaint = androidx.compose.ui.graphics.painter.Painter

/** The painter shown when an image request has no data. */
typealias FallbackPaint = androidx.compose.ui.graphics.painter.Painter
