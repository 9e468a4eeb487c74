package playback

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows a guide page's controls ([controlsVisible]) once its video has stopped ([stopped]); [kind] 0. */
class PlaybackEffect(
    private val stopped: State<Any?>,
    private val controlsVisible: MutableState<Any?>,
    private val completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (stopped.value == true) controlsVisible.value = true
    }
}
