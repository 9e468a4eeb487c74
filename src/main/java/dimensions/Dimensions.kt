package dimensions

import coil.size.Dimension
import coil.size.Scale

object Dimensions {
    /** A size dimension in pixels; an undefined one does not limit the image (its bound for the scale). */
    @JvmStatic
    fun toPx(dimension: Dimension, scale: Scale): Int = when (dimension) {
        is Dimension.Pixels -> dimension.px
        else -> if (scale == Scale.FILL) Int.MIN_VALUE else Int.MAX_VALUE
    }
}
