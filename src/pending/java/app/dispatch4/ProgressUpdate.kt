/*
 * A suspend lambda that animates a float channel to the share of questions reached. It reads the
 * current index from a Compose State and runs a 1000 ms tween with the theme easing.
 */
package app.dispatch4

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.State
import app.theme.Defaults
import kotlinx.coroutines.CoroutineScope

class ProgressUpdate(private val mode: Int, private val channel: Animatable<Float, AnimationVector1D>, private val progress: State<Int>, private val questions: List<*>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val progress2 = progress.value
        // Mode 0 shows the progress two steps ahead of the current index
        val progress =  if (mode == 0) {
            (progress2 + 2).toFloat() / questions.size
        } else {
            // Other modes target 0.3 for the same numbers.
            progress2.toFloat() / questions.size
        }
        channel.animateTo(progress, tween(1000, easing = Defaults.easing))
    }
}
