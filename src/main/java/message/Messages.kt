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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.delay

/** A short message shown over a screen for a moment (like a toast inside the composition). */
class MessageState {
    var message: String? by mutableStateOf(null)
        private set

    /** Shows [text] for [durationMillis], then hides it. */
    suspend fun show(text: String, durationMillis: Long = 2000L) {
        message = text
        delay(durationMillis)
        if (message == text) message = null
    }
}

@Composable
fun rememberMessageState(): MessageState = remember { MessageState() }

/** Places [content] at the bottom of the screen while [state] has a message. */
@Composable
fun MessageHost(state: MessageState, content: @Composable () -> Unit) {
    Box(Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 48.dp), contentAlignment = Alignment.BottomCenter) {
        AnimatedVisibility(visible = state.message != null) { content() }
    }
}

/** The message of [state] in a dark pill. */
@Composable
fun MessageContent(state: MessageState) {
    Text(
        text = state.message ?: "",
        modifier = Modifier
            .background(Color.Black.copy(alpha = 0.75f), RoundedCornerShape(100))
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = Color.White,
        fontSize = 13.sp,
    )
}
