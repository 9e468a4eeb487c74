package app.compat

import android.os.Bundle
import androidx.core.os.bundleOf

/**
 * Bundles of key/value pairs (androidx.core.os.bundleOf).
 */
object Bundles {

    @JvmStatic
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)

    @JvmStatic
    fun of(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun toBundle(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)

    @JvmStatic
    fun fromPair(pair: Pair<String, Any?>): Bundle = bundleOf(pair)

    @JvmStatic
    fun empty(): Bundle = Bundle()

    /** `Bundles("key" to value, ...)`: a bundle of the pairs. */
    operator fun invoke(vararg pairs: Pair<String, Any?>): Bundle = bundleOf(*pairs)
}
