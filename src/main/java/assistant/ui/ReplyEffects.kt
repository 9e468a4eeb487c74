package assistant.ui

import ai.chat3.AssistantMessageData
import ai.chat3.ChatLimitState
import ai.chat3.TokenLimitState
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState

/* The effects of the AI reply card (AssistantContent): the text comes in character by character. */

/** Stores the measured height of the reply text in [height] (kinds 0 and 1: styled and plain text). */
class SizeReporter(private val height: MutableIntState, @Suppress("unused") private val kind: Int) : (IntSize) -> Unit {
    override fun invoke(size: IntSize) {
        height.intValue = size.height
    }
}

/**
 * Shows the first [revealed] characters of [message]'s text in [displayed]: kind 1 as a String,
 * kind 0 as styled text with the token-limit words ([TokenLimitState.limitText]) highlighted.
 */
class MessageTextEffect(
    private val message: AssistantMessageData,
    private val revealed: MutableIntState,
    private val displayed: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val shown = message.text.take(revealed.intValue)
        if (kind != 0) {
            displayed.value = shown
            return
        }
        val limit = (message.type as? TokenLimitState)?.limitText.orEmpty()
        val at = if (limit.isEmpty()) -1 else shown.indexOf(limit)
        displayed.value = buildAnnotatedString {
            if (at < 0) {
                append(shown)
            } else {
                append(shown.substring(0, at))
                withStyle(SpanStyle(color = Color(0xFF7E4CEE))) { append(limit) }
                append(shown.substring(at + limit.length))
            }
        }
    }
}

/**
 * Runs a reply's arrival (keyed on the message): nothing while it is still awaited; with [animate]
 * it calls [onStart], reveals the text one character at a time in [revealed], then sets [shown]
 * (the icon and buttons come in) and calls [onEnd]. Without [animate] the whole text shows at once.
 */
class MessageStatusEffect(
    private val animate: Boolean,
    private val message: AssistantMessageData,
    private val onStart: Function0<*>,
    private val onEnd: Function0<*>,
    private val shown: MutableState<Any?>,
    private val revealed: MutableIntState,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (message.type == ChatLimitState) return
        val length = message.text.length
        if (!animate) {
            revealed.intValue = length
            shown.value = true
            return
        }
        onStart()
        while (revealed.intValue < length) {
            delay(30L)
            revealed.intValue = revealed.intValue + 1
        }
        shown.value = true
        onEnd()
    }
}
