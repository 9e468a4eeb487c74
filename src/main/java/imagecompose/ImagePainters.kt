package imagecompose

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import app.compose.compose
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest

/** Coil's remembered painter for an image request. */
object ImagePainters {
    @JvmStatic
    fun rememberImagePainter(request: ImageRequest, composer: Composer): Painter =
        composer.compose { rememberAsyncImagePainter(request) }
}
