package imagerequest

/** Coil's ImageRequest. */
typealias RequestContext = coil.request.ImageRequest
