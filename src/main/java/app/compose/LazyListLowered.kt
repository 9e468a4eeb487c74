package app.compose

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda

// Lowered code hands LazyListScope the ComposableLambda that composableLambdaInstance(key, true,
// content) returns, where source code would write a composable lambda: the same object at run time.

@Suppress("UNCHECKED_CAST")
fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType, content as @Composable LazyItemScope.() -> Unit)

@Suppress("UNCHECKED_CAST")
fun LazyListScope.items(
    count: Int,
    key: ((Int) -> Any)? = null,
    contentType: (Int) -> Any? = { null },
    itemContent: ComposableLambda,
) = items(count, key, contentType, itemContent as @Composable LazyItemScope.(Int) -> Unit)
