/*
 * Fills a lazy list with one item per chat message, each drawn by ChatListItems with the dialog,
 * scope, list state and host flag passed through.
 */
package ai.chat2

import ai.chat3.ChatMessage
import alarm.schedule.edit.ChatListItems
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.feature.ai.AIChatDialog

class ChatListContent(
    private val items: SnapshotStateList<ChatMessage>,
    private val dialog: AIChatDialog,
    private val scope: CoroutineScope,
    private val listState: LazyListState,
    private val hostState: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val list = items
        // The content type is each message's runtime class, so Compose reuses item slots only
        // between messages of the same kind.
        lazyListScope.items(
            count = list.size,
            key = null,
            contentType = { index -> list[index]::class },
            itemContent = { index ->
                ChatListItems(list, dialog, scope, listState, list, hostState).invoke(this, index)
            }
        )
    }
}
