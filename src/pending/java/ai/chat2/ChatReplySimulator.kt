/*
 * Plays a canned exchange into the view model's message list. It adds a user message chosen by
 * tag, then an empty assistant placeholder, and after a random pause puts a tag-specific reply in
 * the placeholder's place.
 */
package ai.chat2

import app.common.AppResources
import ai.chat3.AssistantMessage
import ai.chat3.AssistantMessageData
import ai.chat3.UserMessage
import ai.chat3.ChatLimitState
import ai.chat3.ChatErrorState
import kotlinx.coroutines.delay

class ChatReplySimulator(
    private val tag: Int,
    private val owner: ChatViewModel
) {
    suspend fun run() {
        val list = owner.messages
        owner.clearTags()
        if (tag == 0) {
            list.add(UserMessage(AppResources.getString(2131952112)))
            delay(200)
        } else {
            list.add(UserMessage(AppResources.getString(2131952115)))
            delay(200)
        }
        list.add(AssistantMessage(AssistantMessageData(text = "", limitState = ChatLimitState.NORMAL)))
        // A random pause of 500 to 1000 ms, both ends included.
        val delayedTime = (500L..1000L).random()
        delay(delayedTime)
        val last = list.lastOrNull()
        // The list can change during the delays, so the reply replaces the last entry only if it
        // is still an assistant message.
        if (last != null && last is AssistantMessage) {
            list[list.lastIndex] = last.withText(
                AppResources.getString(
                    if (tag == 0) 2131952113 else 2131952116
                ),
                errorState = ChatErrorState.NONE
            )
        }
        owner.enabledState.value = true
    }
}
