package com.bumptech.glide

/** App-side helpers that the app keeps in this package (not part of the Glide library). */
object ComposeHelpers {

    /** The packed Offset [offset] rounded to a packed IntOffset (x in the high 32 bits, y in the low). */
    @JvmStatic
    fun roundOffset(offset: Long): Long {
        val x = Math.round(java.lang.Float.intBitsToFloat((offset ushr 32).toInt()))
        val y = Math.round(java.lang.Float.intBitsToFloat(offset.toInt()))
        return (x.toLong() shl 32) or (y.toLong() and 0xffffffffL)
    }
}
