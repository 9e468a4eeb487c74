@file:Suppress("ClassName")

package X2

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import lazylists.LazyLists
import androidx.compose.ui.draw.rotate

/** LazyDslKt: F = LazyColumn in its compiled form (see lazylists.LazyLists). */
object b {
    @JvmStatic
    fun F(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, verticalArrangement: Arrangement.Vertical?,
        horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?, userScrollEnabled: Boolean,
        overscrollEffect: Any?, content: Function1<*, *>, composer: Composer, changed: Int, defaults: Int,
    ) = LazyLists.lazyColumn(
        modifier, state, contentPadding, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled,
        overscrollEffect, content, composer, changed, defaults,
    )

    /** Modifier.rotate(degrees) */
    @JvmStatic
    fun F0(modifier: Modifier, degrees: Float): Modifier = modifier.rotate(degrees)
}
