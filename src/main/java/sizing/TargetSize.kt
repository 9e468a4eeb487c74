package sizing

/** Coil's request size (Size.ORIGINAL or width and height). */
typealias TargetSize = coil.size.Size
