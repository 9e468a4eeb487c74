/*
 * Returns a mutable ARGB_8888 copy of the input after marking the input as having alpha; every
 * instance reports the same constant cache key.
 */
package app.actions

import android.graphics.Bitmap
import app.size.ImageSize
import app.transform.BitmapTransformation

class SoftwareRenderingTransformation : BitmapTransformation {
    override fun transform(input: Bitmap, size: ImageSize): Bitmap {
        input.setHasAlpha(true)
        val bitmap = input.copy(Bitmap.Config.ARGB_8888, true)
        return bitmap
    }

    override val cacheKey: String
        get() = "SoftwareRenderingTransformation"

}
