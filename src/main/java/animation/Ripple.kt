package animation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.StartOffset
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.sin

/**
 * Water with a moving wave on top, filling the share [level] (0..1) of the area from the bottom.
 * One wave is [wavelength] dp long and [amplitude] dp high; it moves one wavelength per 3 s,
 * starting [delayMillis] into its cycle, so two waves with different delays do not move in step.
 */
@Composable
fun Ripple(level: Float, delayMillis: Int, wavelength: Int, amplitude: Int, color: Color) {
    val transition = rememberInfiniteTransition()
    val phase = transition.animateFloat(
        initialValue = 0f,
        targetValue = 1f,
        animationSpec = infiniteRepeatable(
            animation = tween(3000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart,
            initialStartOffset = StartOffset(delayMillis % 3000)
        )
    )
    Canvas(modifier = Modifier.fillMaxSize()) {
        val waveLength = wavelength.dp.toPx() * 4
        val height = amplitude.dp.toPx()
        val surface = size.height * (1f - level.coerceIn(0f, 1f))
        val shift = phase.value * waveLength
        val path = Path().apply {
            moveTo(0f, size.height)
            var x = 0f
            while (x <= size.width) {
                lineTo(x, surface + sin((x + shift) / waveLength * 2f * PI.toFloat()) * height)
                x += 4f
            }
            lineTo(size.width, surface)
            lineTo(size.width, size.height)
            close()
        }
        drawPath(path, color)
    }
}
