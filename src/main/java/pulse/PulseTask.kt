package pulse

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/** A pulse: the value swings between 1 and 1.08 every 600 ms, until cancelled. [kind] tells the callers apart. */
class PulseTask(val value: Animatable<Float, AnimationVector1D>, completion: Continuation<*>?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        value.snapTo(1f)
        value.animateTo(1.08f, infiniteRepeatable(tween(600), RepeatMode.Reverse))
    }
}
