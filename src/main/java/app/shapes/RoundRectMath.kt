package app.shapes

import app.geometry.RoundedBounds

object RoundRectMath {
    /** Whether all four corners have the same radius. */
    fun isSimple(roundRect: RoundedBounds): Boolean =
        roundRect.topLeftRadius == roundRect.topRightRadius && roundRect.topLeftRadius == roundRect.bottomRightRadius &&
            roundRect.topLeftRadius == roundRect.bottomLeftRadius
}
