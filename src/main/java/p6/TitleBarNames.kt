@file:Suppress("UNUSED_PARAMETER")

package p6

import androidx.compose.runtime.Composer
import app.compose.compose
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.ui.Modifier

/** The lazy grid of the compiled composables. */
object LazyGrids {
    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content) in its
     * compiled form; [content] is the LazyGridScope.() -> Unit body.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun verticalGrid(
        columns: GridCells, modifier: Modifier, state: LazyGridState?, contentPadding: PaddingValues?,
        verticalArrangement: Arrangement.Vertical, horizontalArrangement: Arrangement.Horizontal, flingBehavior: Any?,
        userScrollEnabled: Boolean, overscrollEffect: Any?, content: Function1<*, *>, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        composer.compose {
            LazyVerticalGrid(
                columns = columns,
                modifier = modifier,
                state = state ?: rememberLazyGridState(),
                contentPadding = contentPadding ?: PaddingValues(),
                verticalArrangement = verticalArrangement,
                horizontalArrangement = horizontalArrangement,
                userScrollEnabled = userScrollEnabled,
                content = content as LazyGridScope.() -> Unit,
            )
        }
    }
}
