package life.enerjoy.alarm.feature.ai

import ai.chat2.AiChatPrefs
import ai.chat2.ChatViewModel
import ai.chat2.SendChatRequest
import ai.chat3.AssistantMessage
import ai.chat3.ChatErrorState
import ai.chat3.ChatLimitState
import ai.chat3.TokenLimitState
import ai.chat3.UserMessage
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import life.enerjoy.alarm.R

/**
 * The AI chat: a back arrow, the messages (the user's on the right, the assistant's on the left;
 * a waiting reply shows "…") and the input row. Sending follows the quota rule of the chat: when
 * the subscription offer is due for this input the view model signals pendingSaves instead of
 * sending.
 */
@Composable
fun ConstraintLayoutScope.ChatScreenContent(chatVM: ChatViewModel, onBack: () -> Unit, onDismiss: () -> Unit) {
    val field by chatVM.textFieldFlow.collectAsState()
    val enabled by chatVM.enabledFlow.collectAsState()
    Column(modifier = Modifier.fillMaxSize().statusBarsPadding()) {
        Box(modifier = Modifier.fillMaxWidth().padding(start = 12.dp, top = 12.dp, bottom = 8.dp)) {
            Image(
                painter = painterResource(R.drawable.ic_sheet_close),
                contentDescription = null,
                modifier = Modifier.size(32.dp).clickable { onBack() }
            )
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            itemsIndexed(chatVM.messages) { _, message ->
                when (message) {
                    is UserMessage -> Bubble(message.text, mine = true)
                    is AssistantMessage -> {
                        val data = message.data
                        val text = when (data.type) {
                            ChatLimitState -> "…"
                            else -> data.text
                        }
                        Bubble(text, mine = false, error = data.type == ChatErrorState || data.type is TokenLimitState)
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth().padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextField(
                value = field,
                onValueChange = { chatVM.setTextField(it, false) },
                modifier = Modifier.weight(1f),
                enabled = enabled,
                placeholder = { Text(stringResource(R.string.ai_chat_input_hint)) },
                colors = TextFieldDefaults.colors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                ),
                shape = RoundedCornerShape(24.dp)
            )
            Text(
                text = stringResource(R.string.ai_chat_send),
                modifier = Modifier
                    .padding(start = 12.dp)
                    .clickable(enabled = enabled) {
                        val text = field.text.trim()
                        val last = chatVM.messages.lastOrNull()
                        // A new message waits until the reply to the last one is in.
                        val busy = last is AssistantMessage && last.data.type == ChatLimitState
                        if (text.isNotEmpty() && !busy) {
                            if (AiChatPrefs.shouldShow("input")) {
                                chatVM.pendingSaves.emit(Unit)
                            } else {
                                chatVM.viewModelScope.launch(block = SendChatRequest(chatVM, text))
                            }
                        }
                    },
                color = Color(0xFF7E4CEE),
                fontSize = 16.sp
            )
        }
    }
}

@Composable
private fun Bubble(text: String, mine: Boolean, error: Boolean = false) {
    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = if (mine) Alignment.CenterEnd else Alignment.CenterStart) {
        Text(
            text = text,
            modifier = Modifier
                .widthIn(max = 280.dp)
                .background(
                    when {
                        mine -> Color(0xFFE7D3FF)
                        error -> Color(0xFFFFE3E3)
                        else -> Color(0xFFF2F2F5)
                    },
                    RoundedCornerShape(16.dp)
                )
                .padding(horizontal = 14.dp, vertical = 10.dp),
            color = Color.DarkGray,
            fontSize = 15.sp
        )
    }
}
