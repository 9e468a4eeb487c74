@file:Suppress("ClassName")

package l5

import android.content.Context
import coil.request.ImageRequest
import coil.transform.Transformation

/** Coil's ImageRequest.Builder under its R8 name: [c] the data, [f] the transformations, [a] builds. */
class h_2(private val context: Context) {
    @JvmField var c: Any? = null
    @JvmField var f: List<Any?> = emptyList()

    fun a(): ImageRequest = ImageRequest.Builder(context)
        .data(c)
        .transformations(f.filterIsInstance<Transformation>())
        .build()
}
