package app.ui.login

import android.content.Context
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
import app.login2.SignInError
import app.ui.theme.AppTextStyles
import kotlinx.coroutines.delay
import life.enerjoy.alarm.R

/** The toast of the login screens: the message shown (null: none). */
class ToastState {
    var message: String? by mutableStateOf(null)

    /** Shows [text] for a moment. */
    fun show(text: String) {
        message = text
    }

    /** Shows the failure of a third-party sign-in ([state]: the sign-in state; other states show nothing). */
    fun show(context: Context, state: Any?) {
        if (state is SignInError) message = context.getString(R.string.general_error)
    }
}

@Composable
fun rememberToastState(): ToastState = remember { ToastState() }

/** Shows [content] over the screen's bottom while [state] has a message, for two seconds. */
@Composable
fun ToastHost(state: ToastState, content: @Composable () -> Unit) {
    val message = state.message ?: return
    LaunchedEffect(message) {
        delay(2000)
        state.message = null
    }
    Box(Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 80.dp), contentAlignment = Alignment.BottomCenter) {
        content()
    }
}

/** The toast's message on a dark rounded background. */
@Composable
fun ToastContent(state: ToastState) {
    Text(
        state.message ?: "",
        Modifier.padding(horizontal = 32.dp).background(Color(0xE6000000), RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = Color.White,
        fontSize = 14.sp,
        style = AppTextStyles.body,
    )
}
