package authui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** Types [text] out: the progress runs 0 to 1 over 40 ms a letter. [kind] tells the callers apart. */
class TypingTask(val progress: Animatable<Float, AnimationVector1D>, val text: String, completion: Continuation<*>?, val kind: Int) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(durationMillis = (text.length * 40).coerceAtLeast(1)))
    }
}
