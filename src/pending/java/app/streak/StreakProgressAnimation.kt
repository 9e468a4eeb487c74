/*
 * Snaps a scroll animator to a start value based on the day before the given day, waits 3.3
 * seconds, then animates over 200 ms to the value for the given day. A missing map entry yields 0
 * for either value.
 */
package app.streak

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay
import X0.h0_2
import X0.x_2
import java.time.DayOfWeek

suspend fun animateStreakProgress(
    scrollAnimator: Animatable<Float, AnimationVector1D>,
    day: DayOfWeek,
    orderedDays: List<DayOfWeek>,
    containerWidth: Float,
    itemWidth: Float,
    dayPositions: Map<DayOfWeek, x_2>
) {
    // orderedDays must not be empty, because last() throws otherwise. minus wraps, so Monday's
    // previous day is Sunday, and if that day is last the start is containerWidth / itemWidth.
    val start = if (day.minus(1L) == orderedDays.last()) {
        containerWidth / itemWidth
    } else {
        val position = dayPositions[day.minus(1L)]
        if (position == null) 0f else {
            // x component of the packed offset is stored in the high 32 bits
            val lastCanvasRight = containerWidth - Float.fromBits((h0_2.f(position).a() shr 32).toInt())
            // For example, container 360, x 120 and itemWidth 10 give 240 / 10 - 23 = 1.
            val value = lastCanvasRight / itemWidth - 23f
            value
        }
    }

    scrollAnimator.snapTo(start)
    delay(3300)
    // The last ordered day targets 0 with no map lookup.
    val target = if (day == orderedDays.last()) {
        0f
    } else {
        val position = dayPositions[day]
        if (position == null) {
            0f
        } else {
            val canvasWidth = Float.fromBits((h0_2.f(position).a() shr 32).toInt())
            val targetFromLeft = containerWidth - canvasWidth
            val targetValue = targetFromLeft / itemWidth - 23f
            targetValue
        }
    }

    val spec = tween<Float>(200, 0, CubicBezierEasing(0.0f, 0.0f, 0.58f, 1.0f))
    scrollAnimator.animateTo(target, spec)
}
