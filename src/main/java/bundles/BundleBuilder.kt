package bundles

import android.os.Bundle

/** Bundles from key-value pairs. */
object BundleBuilder {
    fun bundleOf(vararg pairs: Pair<String, Any?>): Bundle = androidx.core.os.bundleOf(*pairs)
}
