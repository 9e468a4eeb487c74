package app.coroutine4

import androidx.compose.animation.core.AnimationVector2D

/** Animation vectors of Offset animations. */
object OffsetVectors {
    /** The vector an unspecified Offset animates as (both components NaN). */
    @JvmField
    val unspecified = AnimationVector2D(Float.NaN, Float.NaN)
}
