@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package imaging

import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import coil.compose.AsyncImagePainter
import coil.request.ImageRequest

/** The painter's request as snapshot state (reading it tracks changes of the request). */
val AsyncImagePainter.requestContext: State<ImageRequest> get() = derivedStateOf { request }
