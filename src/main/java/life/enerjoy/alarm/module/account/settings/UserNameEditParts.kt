package life.enerjoy.alarm.module.account.settings

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import app.coroutine3.ProfileViewModel
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.R

/**
 * The Done button of the name editor; it shows once the editor is up (shown) and saves the name
 * with onDone.
 */
@Composable
fun DoneButton(onDone: (String) -> Unit, name: State<*>, shown: MutableState<*>) {
    if (shown.value != true) return
    val text = name.value as String
    val valid = text.trim().length in 1..20
    Box(
        modifier = Modifier
            .navigationBarsPadding()
            .padding(horizontal = 24.dp, vertical = 16.dp)
            .fillMaxWidth()
            .height(52.dp)
            .background(if (valid) Color(0xFF6A5AE0) else Color(0x406A5AE0), RoundedCornerShape(26.dp))
            .clickable(enabled = valid) { onDone(text) },
        contentAlignment = Alignment.Center,
    ) {
        Text(text = stringResource(R.string.common_done), color = Color.White, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** Shows the Done button once the editor's lifecycle owner is resumed. */
class ShowDoneTask(
    private val lifecycleOwner: LifecycleOwner,
    private val shown: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
            (shown as MutableState<Boolean>).value = true
        }
    }
}

/** Moves the focus (and so the keyboard) to the name field when it enters the composition. */
class FocusRequestTask(private val focusRequester: FocusRequester) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        focusRequester.requestFocus()
    }
}
