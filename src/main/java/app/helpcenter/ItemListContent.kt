package app.helpcenter

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

/** Adds the section's rows to [scope], each drawn by HelpItemsContent (kind 0); [videoActive] lets the video row play. */
@Suppress("UNCHECKED_CAST")
fun ItemListBase.content(scope: LazyListScope, videoActive: MutableState<Boolean>) {
    scope.items(itemList.size, itemContent = HelpItemsContent(itemList, videoActive, 0) as @Composable LazyItemScope.(Int) -> Unit)
}
