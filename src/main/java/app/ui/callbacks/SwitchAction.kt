/*
 * Runs a no-argument callback that dispatches on an integer tag, casting target and value per
 * branch. Tag 12 sets the Boolean state in value to true and rebuilds the AI chat view model's
 * quick options from the state of the last assistant message. Tag 13 launches a coroutine in the
 * view model scope when a message's createTime matches the view model's pendingValue. Any other
 * tag throws IllegalStateException; the handled tags return Unit.
 */
package app.ui.callbacks

import ai.chat2.StringLengthComparator
import ai.chat2.ViewModelAction
import ai.chat3.AssistantMessage
import ai.chat3.ChatDoneState
import ai.chat3.ChatLimitState
import ai.chat3.ChatErrorState
import ai.chat3.TokenLimitState as Limit
import ai.chat3.QuickOption
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.billing5.SubscriptionState
import app.coroutines.CoroutineBuilders
import app.dispatch4.DispatchedCallback
import app.common.AppResources
import app.random.RandomPicker
import app.ui.components.ReminderCoroutine
import debug.DebugFlags
import life.enerjoy.alarm.feature.ai.AIChatDialog
import life.enerjoy.alarm.R

class SwitchAction(val tag: Int, val target: Any?, val value: Any?) : () -> Any? {
    override fun invoke(): Any? {
        when (tag) {
            12 -> {
                (value as MutableState<Boolean>).value = true
                val viewModel = (target as AIChatDialog).getViewModel()
                if (DebugFlags.enabled) {
                    app.util3.Logger2.instance::class.java
                }
                val lastMessage = viewModel.messages.lastOrNull()
                // Only an assistant message as the last entry changes the options; an empty list
                // or any other message returns early, after value has already been set to true.
                if (lastMessage !is AssistantMessage) return Unit
                // ChatLimitState and ChatDoneState are matched by equality, the token limit and
                // error types by type check; ChatLimitState, other states and a premium user at
                // the token limit leave quickOptions as it was.
                when (lastMessage.data.type) {
                    ChatLimitState -> {}
                    ChatDoneState -> {
                        // Three distinct suggestions picked at random
                        val suggestions = mutableListOf<Int>().apply {
                            val options = listOf(
                                R.string.ai_chat_suggestion_1, R.string.ai_chat_suggestion_2, R.string.ai_chat_suggestion_3, R.string.ai_chat_suggestion_4, R.string.ai_chat_suggestion_5,
                                R.string.ai_chat_suggestion_6, R.string.ai_chat_suggestion_7, R.string.ai_chat_suggestion_8, R.string.ai_chat_suggestion_9, R.string.ai_chat_suggestion_10,
                                R.string.ai_chat_suggestion_11, R.string.ai_chat_suggestion_12, R.string.ai_chat_suggestion_13, R.string.ai_chat_suggestion_14, R.string.ai_chat_suggestion_15
                            )
                            repeat(3) {
                                // Here contains refers to the list being built, so each draw
                                // excludes ids already taken: 15, then 14, then 13 candidates.
                                add(options.filter { id -> !contains(id) }.random(RandomPicker.random))
                            }
                        }.map { AppResources.getString(it) }
                            .sortedWith(StringLengthComparator())
                            .map {
                                // After sorting by StringLengthComparator, each text is wrapped
                                // with false as its second argument, unlike the subscribe and
                                // retry options, which pass true, and dispatches kind 20 with its
                                // own text.
                                QuickOption(it, false, DispatchedCallback(20, viewModel, it))
                            }
                        viewModel.quickOptions.value = suggestions
                    }
                    is Limit -> if (!SubscriptionState.isPremium()) {
                        viewModel.quickOptions.value = listOf(QuickOption(AppResources.getString(R.string.ai_chat_subscribe), true, ViewModelAction(viewModel, 0)))
                    }
                    is ChatErrorState -> {
                        viewModel.quickOptions.value = listOf(QuickOption(AppResources.getString(R.string.ai_chat_retry), true, DispatchedCallback(21, viewModel, lastMessage)))
                    }
                    else -> {}
                }
            }
            13 -> {
                val aiChatDialog = target as AIChatDialog
                val viewModel = aiChatDialog.getViewModel()
                val messageInfo = (value as AssistantMessage).data
                val position = messageInfo.createTime
                // The coroutine starts only when this message's createTime equals pendingValue;
                // otherwise the click does nothing.
                if (position == viewModel.pendingValue) {
                    CoroutineBuilders.launch(viewModel.viewModelScope, null, null, ReminderCoroutine(viewModel, position, null, 2), 3)
                }
            }
            // The other kinds need names the first commit lacks; their bodies wait in src/pending (SwitchAction.2.kt) as runPendingKind.
            else -> throw IllegalStateException("SwitchAction kind $tag is not in the build")
        }
        return Unit
    }
}
