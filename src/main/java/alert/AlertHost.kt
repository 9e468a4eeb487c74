package alert

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.calendar.MessageFlowHolder
import kotlinx.coroutines.delay
import kotlin.coroutines.resume

/**
 * Shows the messages of a MessageFlowHolder over a page: the current message (with its icon when
 * a drawable is given) stays for its time and then lets the next one come.
 */
object AlertHost {

    @Composable
    fun rememberState(): MessageFlowHolder = remember { MessageFlowHolder() }

    @Suppress("UNCHECKED_CAST")
    @Composable
    fun Host(state: MessageFlowHolder) {
        val request = state.getCurrent() ?: return
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            Row(
                modifier = Modifier
                    .padding(32.dp)
                    .background(Color(0xE61C1C28), RoundedCornerShape(14.dp))
                    .padding(horizontal = 18.dp, vertical = 14.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                val icon = request.code
                if (icon != null) {
                    Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
                }
                Text(text = request.message, color = Color.White, fontSize = 14.sp)
            }
        }
        LaunchedEffect(request) {
            delay(request.timeoutMillis)
            val continuation = request.continuation as kotlinx.coroutines.CancellableContinuation<Any?>
            if (continuation.isActive) continuation.resume(Unit)
        }
    }
}
