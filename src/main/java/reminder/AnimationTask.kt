package reminder

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * An animation a screen launches, chosen by [kind]. Kind 11 is the home screen's entrance: its
 * progress runs from where it stands to 1 in 600 ms.
 */
class AnimationTask(
    val progress: Animatable<*, *>,
    completion: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (progress as Animatable<Float, AnimationVector1D>).animateTo(1.0f, tween(durationMillis = 600))
    }
}
