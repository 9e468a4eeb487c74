/*
 * A cached entry that pairs a Bitmap with an untyped extras map. Equality and hashing combine the
 * bitmap and the extras, the same way CacheKey does.
 */
package app.cache

import android.graphics.Bitmap

class CacheValue(
    val bitmap: Bitmap,
    val extras: Map<String, Any?>,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CacheValue) return false
        return bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        var result = bitmap.hashCode()
        result = 31 * result + extras.hashCode()
        return result
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
