/*
 * Acts as one function object that serves three callbacks, picked by kind: 0 handles the chat
 * server's reply, 1 handles focus changes of the input, and any other kind stores typed text in
 * ChatViewModel. For kind 0 it only rewrites the last entry of viewModel.messages, and only while
 * that entry is the empty ChatLimitState placeholder that SendChatRequest adds before calling
 * ChatRepository.sendChat. A reply becomes plain text, a list of routines handed to the prompt
 * view model of the AIChatDialog, or an error text. Token usage is then added to AiChatPrefs.
 */
package ai.chat2

import ai.chat3.AIRoutineData
import ai.chat3.AIRoutineResponse
import ai.chat3.AssistantMessage
import ai.chat3.AssistantMessageData
import ai.chat3.ChatDoneState
import ai.chat3.ChatErrorState
import ai.chat3.ChatLimitState
import ai.chat3.ChatRoutineState
import ai.chat3.TokenLimitState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.text.input.TextFieldValue
import app.billing5.SubscriptionState
import debug.DebugFlags
import app.chat.ChatErrorEvent
import app.chat.ChatEvent
import app.chat.Common
import app.chat.Success
import app.habit3.HabitRoutineRepository
import app.common.AppResources
import app.util3.Logger2
import com.google.gson.reflect.TypeToken
import life.enerjoy.alarm.R
import life.enerjoy.alarm.feature.ai.AIChatDialog
import org.json.JSONException
import org.json.JSONObject

class ChatResponseCallback(
    private val viewModel: ChatViewModel,
    private val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                // The cast throws ClassCastException if kind 0 is paired with anything but a
                // ChatEvent.
                val n = p1 as ChatEvent
                val messages = viewModel.messages
                // last() throws on an empty list, so this path needs the user and placeholder
                // messages that SendChatRequest adds before sending.
                val last = messages.last()
                if (last !is AssistantMessage) return
                // Any other state means the placeholder was already replaced, so a late or
                // repeated reply is ignored.
                if (last.data.type != ChatLimitState) return
                when {
                    n is Success -> {
                        if (DebugFlags.enabled) { Logger2.instance::class.java }
                        // A Success whose data is not Common is dropped, which leaves the
                        // placeholder unchanged.
                        val commonItem = n.data as? Common ?: return
                        val wrapper = commonItem.response
                        val s1 = wrapper.reply.content
                        if (DebugFlags.enabled) { Logger2.instance::class.java }
                        // JSONObject throws JSONException when the reply content is not a JSON
                        // object; such a reply is read as an empty object and shown as failed.
                        val obj = try { JSONObject(s1) } catch (e: JSONException) { JSONObject() }
                        val reply = obj.optString("response")
                        if (DebugFlags.enabled) { Logger2.instance::class.java }
                        val routineArray = obj.optJSONArray("routine")
                        if (DebugFlags.enabled) { Logger2.instance::class.java; routineArray.toString() }
                        val outData: AssistantMessageData
                        when {
                            // A non-empty response text wins even when a routine array is also
                            // present.
                            reply.isNotEmpty() -> {
                                outData = AssistantMessageData(reply, ChatDoneState)
                            }
                            routineArray != null && routineArray.length() > 0 -> {
                                val routines = mutableListOf<AIRoutineData>()
                                // Each routine is parsed on its own, so one bad entry drops only
                                // itself.
                                repeat(routineArray.length()) { idx ->
                                    val routineObj = routineArray.getJSONObject(idx)
                                    var routine: AIRoutineData?
                                    try {
                                        if (DebugFlags.enabled) { Logger2.instance::class.java; routineObj.toString() }
                                        val gson = HabitRoutineRepository.getGson()
                                        val json = routineObj.toString()
                                        // Falls back to an empty AIRoutineResponse when Gson fails
                                        // or returns null, so the conversion still runs on
                                        // defaults.
                                        var response = AIRoutineResponse()
                                        if (!json.isNullOrBlank()) {
                                            try {
                                                val parsed: AIRoutineResponse? = gson.fromJson(
                                                    json,
                                                    object : TypeToken<AIRoutineResponse>() {}.type,
                                                )
                                                if (parsed != null) {
                                                    response = parsed
                                                }
                                            } catch (e: Exception) {
                                            }
                                        }
                                        routine = response.toRoutineData()
                                        // If building the request or reading its end time throws,
                                        // the catch below sets routine to null and the entry is
                                        // skipped.
                                        routine.toRoutineRequest().habitData?.getEndTime()
                                    } catch (e: Exception) {
                                        if (DebugFlags.enabled) { Logger2.instance::class.java }
                                        routine = null
                                    }
                                    if (DebugFlags.enabled) { Logger2.instance::class.java; routine.toString() }
                                    routine?.let { routines.add(it) }
                                }
                                // An array whose entries all fail is reported the same way as a
                                // reply with neither text nor routines.
                                if (routines.isEmpty()) {
                                    outData = AssistantMessageData(AppResources.getStringRes(R.string.routine_request_failed), ChatErrorState)
                                } else {
                                    val holder = viewModel.dialogRef
                                    if (holder != null) {
                                        // The routines are passed on as requests only when a
                                        // dialog is attached; the limited message is shown either
                                        // way.
                                        val memoryList = routines.map { it.toRoutineRequest() }
                                        val vm = (holder.owner as AIChatDialog).promptViewModelDelegate.value
                                        vm.setMemoryList(memoryList, emptyList())
                                    }
                                    outData = AssistantMessageData(AppResources.getStringRes(R.string.routine_request_limited), ChatRoutineState)
                                }
                            }
                            else -> {
                                outData = AssistantMessageData(AppResources.getStringRes(R.string.routine_request_failed), ChatErrorState)
                            }
                        }
                        // Writing by index through the SnapshotStateList replaces the placeholder
                        // in place, so Compose observers of the list recompose.
                        val idx2 = messages.size - 1
                        val assistantMsg = last.withText(outData.text, outData.type)
                        if (assistantMsg.data.type == ChatRoutineState) {
                            // Remembers the routine message's createTime; startRequest resets it
                            // to 0 before the next send.
                            viewModel.pendingValue = assistantMsg.data.createTime
                            if (DebugFlags.enabled) { Logger2.instance::class.java }
                        }
                        messages[idx2] = assistantMsg
                        // Stores the server's chat id so the next SendChatRequest continues the
                        // same chat.
                        viewModel.chatId = wrapper.chatId
                        AiChatPrefs.usedTokens = AiChatPrefs.usedTokens + wrapper.tokens.totalTokens
                        // A remaining quota of 300 tokens or less is used up at once
                        val remaining = AiChatPrefs.getRemainingTime()
                        // Worked case: with 250 left, 250 more is added to usedTokens; 300 is the
                        // same bound that SendChatRequest needs exceeded before it sends.
                        if (remaining in 1L..300L) {
                            AiChatPrefs.usedTokens = AiChatPrefs.usedTokens + remaining
                        }
                    }
                    // The error path shows the token-limit message, worded by subscription status,
                    // and adds no tokens.
                    n is ChatErrorEvent -> {
                        if (DebugFlags.enabled) { Logger2.instance::class.java }
                        val limitStr = AppResources.getStringRes(R.string.chat_limit_reached)
                        val idx2 = messages.size - 1
                        val errorMsg = if (SubscriptionState.isPremium()) {
                            AppResources.getFormattedString(R.string.chat_limit_premium, limitStr)
                        } else {
                            AppResources.getFormattedString(R.string.chat_limit_free, limitStr)
                        }
                        messages[idx2] = last.withText(errorMsg, TokenLimitState(limitStr))
                    }
                    else -> {
                        // Any other event is shown as a network failure.
                        if (DebugFlags.enabled) { Logger2.instance::class.java; n.toString() }
                        val idx2 = messages.size - 1
                        messages[idx2] = last.withText(AppResources.getStringRes(R.string.request_failed_with_network), ChatErrorState)
                    }
                }
            }
            1 -> {
                // Gaining focus clears the tags; losing it does nothing.
                val focus = p1 as FocusState
                if (focus.isFocused) { viewModel.clearTags() }
            }
            else -> {
                val w = p1 as TextFieldValue
                // Typed text is stored as is, without moving the cursor.
                viewModel.setTextField(w, false)
            }
        }
    }
}
