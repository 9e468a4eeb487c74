package message

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.MessageFlowHolder
import kotlinx.coroutines.delay

@Composable
fun rememberMessageState(): MessageFlowHolder = remember { MessageFlowHolder() }

/** Places [content] at the bottom of the screen while [state] has a message. */
@Composable
fun MessageHost(state: MessageFlowHolder, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        val current = state.getCurrent()
        AnimatedVisibility(visible = current != null) { content() }
        // the message shows for its time, then its emitMessage caller goes on
        if (current != null) LaunchedEffect(current) { delay(current.timeoutMillis); state.dismiss() }
    }
}

/** The message of [state] in a dark pill. */
@Composable
fun MessageContent(state: MessageFlowHolder) {
    Text(
        text = state.getCurrent()?.message ?: "",
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(100))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = 13.sp,
    )
}
