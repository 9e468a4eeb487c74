/*
 * Sends one user chat message: it clears the input, then appends the user message and an assistant
 * message chosen by network state and remaining token quota. Only when quota remains does it build
 * the prompt parameters and call ChatRepository.sendChat. It passes a kind 0 ChatResponseCallback,
 * which later fills the empty placeholder appended here.
 */
package ai.chat2

import ai.chat3.AIStrategyConfig
import ai.chat3.AssistantMessage
import ai.chat3.AssistantMessageData
import ai.chat3.ChatErrorState
import ai.chat3.ChatLimitState
import ai.chat3.TokenLimitState
import ai.chat3.UserMessage
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.compose.ui.text.input.TextFieldValue
import app.billing5.SubscriptionState
import analytics.AnalyticsHelper
import debug.DebugFlags
import app.chat.ListContent as ApiChatMessage
import app.chat.Text
import config.RemoteConfig
import app.context.AppContext
import app.common.AppResources
import chat.ChatRepository
import app.user.UserProfile
import app.util3.Logger2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import life.enerjoy.alarm.R
import java.time.LocalDate
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

class SendChatRequest(
    private val viewModel: ChatViewModel,
    private val chatLabel: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(p1: CoroutineScope) {
        val e1 = chatLabel
        val d1 = viewModel
        if (!d1.usageCounted) {
            d1.usageCounted = true
            AiChatPrefs.chatTimes = AiChatPrefs.chatTimes + 1L
        }
        // Clears the input; the text to send was already captured in chatLabel.
        d1.textFieldState.emit(TextFieldValue(""))

        // The user message is added before any check, so it shows even when the send fails.
        d1.messages.add(UserMessage(e1))
        val cm = AppContext.getMainContext().getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        var info: NetworkInfo? = null
        // A failure reading the network state leaves info null, which is treated as no network.
        try {
            info = cm.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
        }
        val shouldSend: Boolean
        val b3: AssistantMessage
        if (info == null || !info.isAvailable) {
            if (DebugFlags.enabled) { Logger2.instance::class.java }
            val err = AppResources.getStringRes(R.string.request_failed_with_network)
            b3 = AssistantMessage(AssistantMessageData(err, ChatErrorState))
            shouldSend = false
        } else if (AiChatPrefs.getRemainingTime() > 300L) {
            if (DebugFlags.enabled) { Logger2.instance::class.java }
            b3 = AssistantMessage(AssistantMessageData("", ChatLimitState))
            shouldSend = true
        } else {
            if (DebugFlags.enabled) { Logger2.instance::class.java }
            AnalyticsHelper.logEvent("ai_tokenlimit_reached")
            val limitStr = AppResources.getStringRes(R.string.chat_limit_reached)
            val limitMsg = if (SubscriptionState.isPremium()) AppResources.getFormattedString(R.string.chat_limit_premium, limitStr)
                           else AppResources.getFormattedString(R.string.chat_limit_free, limitStr)
            b3 = AssistantMessage(AssistantMessageData(limitMsg, TokenLimitState(limitStr)))
            shouldSend = false
        }
        // The assistant message appears 200 ms after the user message.
        delay(200L)
        d1.messages.add(b3)
        if (!shouldSend) return
        if (DebugFlags.enabled) { Logger2.instance::class.java }
        // The weekday is always an English full name; the date is a two-digit year, month and day
        // and the time is 24-hour hours and minutes, both with no separators.
        val dayLabel = LocalDate.now().dayOfWeek.getDisplayName(TextStyle.FULL_STANDALONE, Locale.ENGLISH)
        val todayStr = LocalDate.now().format(DateTimeFormatter.ofPattern("yyMMdd"))
        val timeStr = LocalTime.now().format(DateTimeFormatter.ofPattern("HHmm"))
        val userName = UserProfile.username
        val parameters = mapOf("Weekday" to dayLabel, "Today" to todayStr, "Time" to timeStr, "UserName" to userName)
        val body = listOf(ApiChatMessage(listOf(Text(e1))))
        val chatId = d1.chatId
        // Until RemoteConfig reports ready, a fixed default strategy is used.
        val strategy = if (RemoteConfig.readyFlag.value == true) {
            RemoteConfig.getObject(AIStrategyConfig::class.java, "issue-9koijz152", "ai_model_strategy").getStrategy()
        } else {
            "Android_4omini_Chat"
        }
        // Kind 0 makes the callback handle the reply as a ChatEvent.
        val callback = ChatResponseCallback(d1, 0)
        ChatRepository.sendChat(strategy, chatId, parameters, body, callback)
    }
}
