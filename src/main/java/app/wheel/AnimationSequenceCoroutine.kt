/*
 * Runs one preset animation on a shared Float Animatable, chosen by an integer index, as a suspend
 * block that takes a CoroutineScope and can be passed straight to a coroutine launcher. Invoking
 * the block goes to run, which picks one branch and suspends until that branch's animations end or
 * the coroutine is cancelled. Each branch moves the Animatable's value to a target with its own
 * timing, so the caller decides where the value starts. Starting a new animation on the same
 * Animatable interrupts one already running, so two blocks sharing it must not be expected to both
 * finish.
 */
package app.wheel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import kotlinx.coroutines.delay

// Runs one of the preset animations on [animatable], selected by [index].
internal class AnimationSequenceCoroutine(private val animatable: Animatable<Float, AnimationVector1D>, private val index: Int) :
    suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    /** The lowered form's constructor: the continuation slot is unused (the block is started by launch). */
    constructor(animatable: Animatable<Float, AnimationVector1D>, completion: kotlin.coroutines.Continuation<*>?, index: Int) :
        this(animatable, index)

    /**
     * The scope argument is not used; the block's result is whatever run produces, which is Unit.
     */
    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()

    /**
     * Returns only when the chosen animation settles. On cancellation animateTo throws
     * CancellationException and the value stays wherever the animation had reached.
     */
    suspend fun run() {
        when (index) {
            // tween takes the duration in milliseconds, the start delay and the easing. Indexes 0
            // to 3, 5 and 9 all move to 1 over 500 ms this way.
            0 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            1 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            2 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            3 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            // Same timing as index 0, but the value is driven back to 0.
            4 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            5 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            // Indexes 6 and 7 both reach 0 in 167 ms.
            6 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(167, 0, FastOutSlowInEasing)
                )
            }
            7 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(167, 0, FastOutSlowInEasing)
                )
            }
            // A 100 ms move to 1, the shortest fixed duration here alongside index 14.
            8 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(100, 0, FastOutSlowInEasing)
                )
            }
            9 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, FastOutSlowInEasing)
                )
            }
            // A symmetric curve that starts and ends more slowly than the default easing but keeps
            // the same 500 ms length.
            10 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(500, 0, CubicBezierEasing(0.66f, 0f, 0.34f, 1f))
                )
            }
            11 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(1000, 0, FastOutSlowInEasing)
                )
            }
            12 -> {
                // This pause counts toward the total: 300 + 1500 + 1100 = 2900 ms from start to
                // the final value of 1.
                delay(300L)

                // The first leg ends at 0.1, so from a start of 0 it covers only a tenth of the
                // range in 1.5 s.
                animatable.animateTo(
                    targetValue = 0.1f,
                    animationSpec = tween(1500, 0, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
                )

                // This curve's control points rise steeply at once, so most of the move from 0.1
                // to 1 happens early in the 1100 ms.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(1100, 0, CubicBezierEasing(0.32f, 0.94f, 0.6f, 1f)
                    )
                )
            }
            13 -> {
                // Loops forever, jumping back to 0 after each pass.
                while (true) {
                    // Each pass takes 4500 ms whatever the start value, so a first pass from 0.4
                    // moves more slowly than later passes from 0.
                    animatable.animateTo(
                        targetValue = 1f,
                        animationSpec = tween(4500, 0, LinearEasing)
                    )

                    // snapTo jumps without animating, so every later pass starts at exactly 0.
                    animatable.snapTo(0f)
                }
            }
            14 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(100, 0, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
                )
            }
            15 -> {
                // A damping ratio of 0.5 lets the value overshoot past 0 and swing before it
                // settles. The length depends on distance and current velocity, not on a set
                // duration.
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = spring(dampingRatio = 0.5f, stiffness = 200f)
                )
            }
            16 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(150, 0, CubicBezierEasing(0.33f, 0f, 0.67f, 1f))
                )
            }
            // Indexes 17 to 19 reach 1 and index 20 reaches 0, each in 200 ms with the same
            // near-symmetric curve.
            17 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(200, 0, CubicBezierEasing(0.48f, 0.03f, 0.52f, 0.97f))
                )
            }
            18 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(200, 0, CubicBezierEasing(0.48f, 0.03f, 0.52f, 0.97f))
                )
            }
            19 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(200, 0, CubicBezierEasing(0.48f, 0.03f, 0.52f, 0.97f))
                )
            }
            20 -> {
                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(200, 0, CubicBezierEasing(0.48f, 0.03f, 0.52f, 0.97f))
                )
            }
            21 -> {
                // Waits 1 s and then animates for 750 ms, so the value reaches 0 about 1750 ms
                // after start.
                delay(1000L)

                animatable.animateTo(
                    targetValue = 0f,
                    animationSpec = tween(750, 0, CubicBezierEasing(0.66f, 0f, 0.34f, 1f)
                    )
                )
            }
            22 -> {
                // With Restart, each 500 ms pass jumps back to the value the Animatable had when
                // animateTo began. From 0 that is 360 units every 500 ms, or 720 per second.
                val animationSpec = infiniteRepeatable<Float>(
                    animation = tween(500, 0, LinearEasing),
                    repeatMode = RepeatMode.Restart,
                )

                // Suspends forever, because an infinite spec never finishes on its own.
                animatable.animateTo(360f, animationSpec)
            }
            23 -> {
                // A bare tween uses no delay and the library's default FastOutSlowInEasing, so
                // this is a 100 ms eased move.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(100)
                )
            }
            24 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(200, easing = FastOutSlowInEasing)
                )
            }
            25 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400)
                )
            }
            26 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400)
                )
            }
            27 -> {
                // Unlike 25, 26 and 28, this 400 ms move runs at constant speed.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400, easing = LinearEasing)
                )
            }
            28 -> {
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400)
                )
            }
            else -> {
                // Any index outside 0 to 28, negative ones included, gets a 400 ms default-eased
                // move to 1.
                animatable.animateTo(
                    targetValue = 1f,
                    animationSpec = tween(400)
                )
            }
        }
    }
}
