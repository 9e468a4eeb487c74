package l5

import android.content.Context
import coil.request.ImageRequest
import coil.transform.Transformation

/** Coil's ImageRequest.Builder as the compiled code fills it: [data] the data, [transformations] the transformations, [build] builds. */
class ImageRequestBuilder(private val context: Context) {
    @JvmField var data: Any? = null
    @JvmField var transformations: List<Any?> = emptyList()

    fun build(): ImageRequest = ImageRequest.Builder(context)
        .data(data)
        .transformations(transformations.filterIsInstance<Transformation>())
        .build()
}
