/*
 * Renders one lazy-list item and picks its content by kind: either a classification tab that
 * scrolls the list to its group, or a chat message row. Each public constructor fixes kind and
 * packs its own differently typed arguments into the shared generic fields source, state and
 * extra. invoke casts those fields back to the types that its constructor stored. The list index
 * p2 selects the element from items, and this element decides what is drawn.
 */
package alarm.schedule.edit

import ai.chat2.ChatSyncAction
import ai.chat3.AssistantMessage
import ai.chat3.ChatMessage
import ai.chat3.UserMessage
import alarm.schedule.repeat.IconData
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import app.ui.callbacks.ClickAction2
import app.ui.callbacks.SwitchAction
import assistant.ui.aiReplyCard
import assistant.ui.messageText
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.feature.ai.AIChatDialog

/**
 * Item content for a lazy list: [kind] 0 shows a classification tab, any other value a chat message.
 */
class ChatListItems private constructor(
    @JvmField val kind: Int,
    @JvmField val items: List<*>,
    @JvmField val source: Any,
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val scrollState: LazyListState,
    @JvmField val state: Any,
    @JvmField val extra: Any
) : @Composable (LazyItemScope, Int) -> Unit {

    /**
     * Chat form (kind 1): source holds the dialog, state holds the message list for the sync
     * action, and extra holds the dialog's Boolean flag.
     */
    constructor(
        items: List<*>,
        dialog: AIChatDialog,
        coroutineScope: CoroutineScope,
        scrollState: LazyListState,
        messages: SnapshotStateList<*>,
        dialogState: MutableState<Boolean>
    ) : this(1, items, dialog, coroutineScope, scrollState, messages, dialogState)

    /**
     * Tab form (kind 0): source holds the full group list, state holds the selected tab index, and
     * extra maps a group's position to its lazy-list index.
     */
    constructor(
        items: List<*>,
        selectedIndex: State<Int>,
        list: List<*>,
        coroutineScope: CoroutineScope,
        indexMap: Map<Int, Int>,
        scrollState: LazyListState
    ) : this(0, items, list, coroutineScope, scrollState, selectedIndex, indexMap)

    @Composable
    override fun invoke(p1: LazyItemScope, p2: Int) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val item = items[p2] as Pair<String, IconData.ClassificationData>
                @Suppress("UNCHECKED_CAST")
                val list = source as List<Pair<String, IconData.ClassificationData>>
                @Suppress("UNCHECKED_CAST")
                val indexMap = extra as Map<Int, Int>
                val icon = item.second.icon ?: "Common"
                // The tab is selected when the selected index equals the item's position in the
                // full list, found by equality. For example, selected 2 and an item third in the
                // list gives true. An item missing from the list yields -1 and matches only a
                // state of -1.
                val isSelected = ((state as State<*>).value as Number).toInt() == list.indexOf(item)
                // The keys rebuild the lambda only when one of them changes. A click launches a
                // coroutine that looks up the group's mapped lazy-list index and jumps to it.
                val onClick = remember<() -> Unit>(coroutineScope, indexMap, list, item, scrollState) {
                    { coroutineScope.launch(block = ScrollToPairIndex(indexMap, list, item, scrollState)) }
                }
                runOnClick(icon, onClick, isSelected)
            }
            else -> {
                val dialog = source as AIChatDialog
                @Suppress("UNCHECKED_CAST")
                val dialogState = extra as MutableState<Boolean>

                // Only the two subtypes below are matched, so any other ChatMessage draws nothing
                // here.
                when (val item = items[p2] as ChatMessage) {
                    is UserMessage -> {
                        messageText(
                            modifier = Modifier,
                            text = item.text
                        )
                    }

                    is AssistantMessage -> {
                        val viewModel = dialog.getViewModel()

                        val data = item.data
                        // The cache key joins the type and the creation time with an underscore,
                        // so type "plan" with createTime 1700 gives "plan_1700".
                        val key = "${data.type}_${data.createTime}"
                        // An absent entry counts as not deleted, so a reply with no cache entry
                        // starts active.
                        val isDeleted = viewModel.cache[key] as Boolean? ?: false
                        val isChecked = !isDeleted

                        // Keying on isChecked rebuilds the sync action whenever the active state
                        // flips, so it always carries the current value together with the message
                        // list held in state.
                        val onCheckedChange = remember(isChecked, coroutineScope, scrollState) {
                            ChatSyncAction(isChecked, state as SnapshotStateList<*>, coroutineScope, scrollState)
                        }
                        // These callbacks are remembered per dialog, and per message where the
                        // message is passed in, so recomposition reuses the same instances.
                        val onClick = remember(dialog, item) { ClickAction2(dialog, item, dialogState, 2) }
                        val onSwitchChange = remember(dialog) { SwitchAction(12, dialog, dialogState) }
                        val onToggle = remember(dialog, item) { SwitchAction(13, dialog, item) }
                        aiReplyCard(
                            modifier = Modifier,
                            data = data,
                            isActive = isChecked,
                            onHeightChange = onCheckedChange,
                            onAIReplyStart = onClick,
                            onAIReplyEnd = onSwitchChange,
                            onPlanClick = onToggle
                        )
                    }
                }
            }
        }
    }
}
