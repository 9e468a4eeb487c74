package Q

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import app.compose.compose

/** rememberLazyListState in the compiled call form. */
object LazyListStates {
    /** rememberLazyListState(index, offset); a set bit of [defaults] keeps that default (0). */
    @JvmStatic
    fun remember(index: Int, offset: Int, defaults: Int, composer: Composer): LazyListState = composer.compose {
        rememberLazyListState(if (defaults and 1 == 0) index else 0, if (defaults and 2 == 0) offset else 0)
    }
}

/**
 * items(count, key, contentType, itemContent) with the compiled lambda objects: [key] and
 * [contentType] take the index, [itemContent] is a composable lambda of the item scope and index.
 */
@Suppress("UNCHECKED_CAST")
fun androidx.compose.foundation.lazy.LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, itemContent: Function4<*, *, *, *, *>) =
    items(
        count,
        key as ((Int) -> Any)?,
        contentType as (Int) -> Any?,
        itemContent as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit,
    )
