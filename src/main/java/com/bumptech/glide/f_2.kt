package com.bumptech.glide

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * R8-merged static helpers moved into this package by the shrinker (not a Glide API); each
 * member calls its own library function.
 */
@Suppress("ClassName")
object f_2 {
    /** [value] sp. */
    @JvmStatic
    fun M(value: Int): TextUnit = value.sp

    @JvmStatic
    fun M(value: Float): TextUnit = value.sp

    @JvmStatic
    fun M(value: Double): TextUnit = value.sp
}
