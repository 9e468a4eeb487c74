package imagestate

/** Coil's async image painter state. */
typealias ImageState = coil.compose.AsyncImagePainter.State

/** The image is loading (with its placeholder painter). */
typealias ImageLoading = coil.compose.AsyncImagePainter.State.Loading

/** The image failed (with its error painter and result). */
typealias ImageFailed = coil.compose.AsyncImagePainter.State.Error
