package life.enerjoy.alarm.feature.ai

import ai.chat2.AiChatPrefs
import ai.chat2.ChatListContent
import ai.chat2.ChatSyncCoroutine
import app.core2.RuntimeHelpers
import androidx.compose.runtime.currentComposer
import ai.chat2.ChatViewModel
import ai.chat2.SendChatRequest
import ai.chat3.AssistantMessage
import ai.chat3.ChatLimitState
import androidx.compose.foundation.Image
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.foundation.lazy.rememberLazyListState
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
 * The AI chat: a back arrow, the messages (ai.chat2.ChatListContent: the user's text and the
 * assistant's reply cards) and the input row. Sending follows the quota rule of the chat: when
 * the subscription offer is due for this input the view model signals pendingSaves instead of
 * sending.
 */
@Composable
fun ConstraintLayoutScope.ChatScreenContent(chatVM: ChatViewModel, dialog: AIChatDialog, onBack: () -> Unit, onDismiss: () -> Unit) {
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
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // false while a reply comes in (ClickAction2 2), true again once it is shown (SwitchAction 12)
        val replyShown = remember { mutableStateOf(true) }
        // each new message scrolls the list to its end (the first commit's ChatSyncCoroutine 0)
        RuntimeHelpers.launchedEffect(chatVM.messages.size, ChatSyncCoroutine(chatVM.messages, scope, listState, null, 0), currentComposer)
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f).padding(horizontal = 16.dp),
            state = listState,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            content = ChatListContent(chatVM.messages, dialog, scope, listState, replyShown)
        )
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
