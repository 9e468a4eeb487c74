@file:Suppress("ClassName", "UNUSED_PARAMETER")

package p6

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.res.stringResource
import app.compose.compose
import widget.TitleBar
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.ui.Modifier

/**
 * The page title bar in its compiled form: the title is [title] (or the string [titleRes] when
 * [title] is null), a divider shows once [listState] scrolls, the back arrow runs [onBack].
 */
object i_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        modifier: Any?, titleRes: Int, title: String?, subtitle: Any?, icon: Any?, a5: Boolean,
        listState: LazyListState?, a7: Int, a8: Int, a9: Boolean, a10: Int, a11: Boolean, a12: Any?, a13: Any?,
        onBack: Function0<*>, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) {
        composer.compose {
            TitleBar(title ?: stringResource(titleRes), listState, onBack as () -> Unit)
        }
    }

    /**
     * LazyVerticalGrid(columns, modifier, state, contentPadding, reverseLayout, verticalArrangement,
     * horizontalArrangement, flingBehavior, userScrollEnabled, overscrollEffect, content) in its
     * compiled form; [content] is the LazyGridScope.() -> Unit body.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(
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
