@file:Suppress("ClassName")

package o5

import coil.transform.RoundedCornersTransformation

/** Coil's Transformation (R8 `c_2`). */
typealias c_2 = coil.transform.Transformation

/** The transformation that rounds the image's corners by [radiusPx] pixels. */
fun b(radiusPx: Float): c_2 = RoundedCornersTransformation(radiusPx)
