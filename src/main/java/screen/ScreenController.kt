package screen

/** Coil's AsyncImagePainter (SuspendRunner kind 28 is its request-loading body; Y_2 kind 10 reads its request). */
typealias ScreenController = coil.compose.AsyncImagePainter
