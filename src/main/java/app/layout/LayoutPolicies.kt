@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.layout

import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.MeasurePolicy

/** Box measure policies of the compiled layouts. */
object BoxMeasurePolicy {
    /** The policy of a Box aligning its children at [alignment] ([propagateMinConstraints] as Box's). */
    @JvmStatic
    fun create(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy =
        maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}
