package compat

import android.os.Bundle
import androidx.core.os.bundleOf

/** Bundles from pairs. */
object BundleUtils {
    fun bundleOf(vararg pairs: Pair<String, Any?>?): Bundle = androidx.core.os.bundleOf(*pairs.filterNotNull().toTypedArray())
}

/** Applies the files a picker returned to the edited text and gives back the new value. */
interface EditApplier {
    fun apply(files: List<*>): Any?
}
