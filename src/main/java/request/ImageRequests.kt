package request

import coil.request.CachePolicy
import coil.request.ImageRequest

/*
 * Coil's image request builder as the discover code uses it. The builder's settings are
 * written as properties (`source = url`); Coil's builder keeps them privately, so they are
 * write-only here.
 */
private fun writeOnly(): Nothing = throw UnsupportedOperationException("ImageRequest.Builder settings are write-only")

/** The data to load (a URL string, a file, a resource id). */
var ImageRequest.Builder.source: Any?
    get() = writeOnly()
    set(value) { data(value) }

var ImageRequest.Builder.diskCachePolicy: CachePolicy
    get() = writeOnly()
    set(value) { diskCachePolicy(value) }

var ImageRequest.Builder.memoryCachePolicy: CachePolicy
    get() = writeOnly()
    set(value) { memoryCachePolicy(value) }

var ImageRequest.Builder.networkCachePolicy: CachePolicy
    get() = writeOnly()
    set(value) { networkCachePolicy(value) }

var ImageRequest.Builder.allowHardware: Boolean
    get() = writeOnly()
    set(value) { allowHardware(value) }
