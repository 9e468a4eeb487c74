package lists

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import app.compose.compose

object ListHelpers {
    /**
     * LazyColumn in its compiled form: modifier, state, then the arguments the compiled call leaves
     * at their defaults (mask [defaults]: padding, arrangement, alignment, fling, scroll, overscroll),
     * then [content], a compiled LazyListScope builder.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun lazyColumn(
        modifier: Modifier, state: LazyListState, contentPadding: Any?, reverseLayout: Any?, verticalArrangement: Any?,
        horizontalAlignment: Any?, userScrollEnabled: Boolean, flingBehavior: Any?, content: (Any?) -> Any?,
        composer: Composer, changed: Int, defaults: Int,
    ) {
        composer.compose { LazyColumn(modifier, state) { content(this) } }
    }

    /** Modifier.rotate(degrees). */
    @JvmStatic
    fun rotate(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
