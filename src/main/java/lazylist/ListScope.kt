package lazylist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.ComposableLambda

/**
 * LazyListScope.items(count, key, contentType, itemContent) in its compiled call form: [content]
 * is the composable lambda of an item (LazyItemScope, index).
 */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(count: Int, key: Function1<*, *>?, contentType: Function1<*, *>, content: ComposableLambda) =
    items(
        count,
        key as ((Int) -> Any)?,
        contentType as (Int) -> Any?,
        { index -> content.invoke(this, index, androidx.compose.runtime.currentComposer, 0) },
    )

/** LazyListScope.item(key, contentType, content) in its compiled static call form. */
object ListScopeItems {
    /** Adds one item ([content]: its composable lambda (LazyItemScope)) under [key]; [mask] marks the defaulted arguments. */
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun addItem(scope: LazyListScope, key: Any?, content: Any?, mask: Int) =
        scope.item(key, null) { (content as ComposableLambda).invoke(this, androidx.compose.runtime.currentComposer, 0) }
}

