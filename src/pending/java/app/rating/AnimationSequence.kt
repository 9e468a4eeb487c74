/*
 * Holds a fixed table of suspendable animation blocks that all drive one shared Animatable float,
 * each block moving it to a target with its own duration, delay, easing or spring. A caller picks
 * a block from steps and runs it in a coroutine; the block suspends until its animation ends.
 * Because every block animates the same Animatable, starting one while another is still running
 * cancels the earlier one. Some blocks never return on their own: the infinite-repeat and
 * while-true entries run until their coroutine is cancelled.
 */
package app.rating

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.animation.core.spring
import androidx.compose.animation.core.tween
import easing.BezierEasing
import kotlinx.coroutines.CoroutineScope
import motion.Interpolators
import wheel.easeInOut

/**
 * Owns no state besides the injected Animatable, so the value each block starts from is whatever
 * the previous block, or any other user of that Animatable, left behind.
 */
class AnimationSequence(
    private val target: Animatable<Float, AnimationVector1D>
) {
    // Each entry is a separate animation block, selected by its index.
    val steps: List<suspend CoroutineScope.() -> Unit> = listOf(

        {
            // Tweens from the current value to 1f over 1400 ms; starting at 0f, the value reaches
            // 1f only when the call returns.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 1400,
                    easing = Interpolators.standard
                )
            )
        },

        {
            // The 1500 ms delay holds the value where it is before the 500 ms move, so the call
            // suspends for about 2000 ms in total.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    delayMillis = 1500,
                    easing = Interpolators.standard
                )
            )
        },

        {
            // Since the spec repeats forever, this call never returns normally, and the 1.1f
            // target is never the resting value; only cancellation ends it.
            target.animateTo(
                1.1f,
                infiniteRepeatable(
                    keyframes {
                        durationMillis = 1000
                        // Each repeat cycle includes this delay, so one cycle takes 3000 ms: 2000
                        // ms hold, then 1000 ms of keyframes.
                        delayMillis = 2000
                        // The keyframes make two pulses per cycle: 1f to 1.1f at 250 ms, back to
                        // 1f at 500 ms, up again at 750 ms and down at 1000 ms, so each cycle ends
                        // where the next begins.
                        1f atFraction 0f
                        1.1f atFraction 0.25f
                        1f atFraction 0.5f
                        1.1f atFraction 0.75f
                        1f atFraction 1f
                    }
                )
            )
        },

        {
            target.animateTo(
                1.1f,
                infiniteRepeatable(
                    keyframes {
                        durationMillis = 1000
                        delayMillis = 2000
                        1f atFraction 0f
                        1.1f atFraction 0.25f
                        1f atFraction 0.5f
                        1.1f atFraction 0.75f
                        1f atFraction 1f
                    }
                )
            )
        },

        {
            // The loop has no exit, so each pass sweeps to 1f over 4500 ms and only coroutine
            // cancellation stops it; the first pass starts from whatever value the Animatable
            // already holds.
            while (true) {
                target.animateTo(
                    1f,
                    tween(
                        durationMillis = 4500,
                        easing = G.y_2.d
                    )
                )
                // Jumps back to 0f without animating, so every pass after the first covers the
                // full 0f to 1f range.
                target.snapTo(0f)
            }
        },

        {
            while (true) {
                target.animateTo(
                    1f,
                    tween(
                        durationMillis = 4500,
                        easing = G.y_2.d
                    )
                )
                target.snapTo(0f)
            }
        },

        {
            // A damping ratio of 0.5 is underdamped, so the value overshoots past 1f and swings
            // back before settling; the spring has no fixed duration.
            target.animateTo(
                1f,
                spring(
                    dampingRatio = 0.5f,
                    stiffness = 200f
                )
            )
        },

        {
            // Without an easing argument, the tween uses the Compose default easing.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200
                )
            )
        },

        {
            // These control points are symmetric, giving a gentle ease-in and ease-out over 200
            // ms.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            // Moves to 6.3f rather than 1f, so code reading this value must accept a range well
            // beyond 0f to 1f.
            target.animateTo(
                6.3f,
                tween(
                    durationMillis = 750,
                    easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200,
                    easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            // Holds for 3100 ms, then moves for 200 ms, so the call suspends for about 3300 ms.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200,
                    delayMillis = 3100,
                    easing = CubicBezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 800,
                    easing = G.y_2.a
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 800,
                    easing = G.y_2.a
                )
            )
        },

        {
            // Uses the same control points as the CubicBezierEasing blocks above, but through the
            // imported BezierEasing class.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200,
                    easing = BezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200,
                    easing = BezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            // With control points 0.66 and 0.34, the curve starts and ends more slowly than the
            // 0.33/0.67 curve and moves faster in the middle.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            // Animates back down to 0f with the same curve, so running this block after the one
            // above fades the value out again over 500 ms.
            target.animateTo(
                0f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            // The hex delay 0xC8 equals 200 ms, so this block suspends for about 500 ms: 200 ms of
            // waiting, then 300 ms of movement.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 300,
                    delayMillis = 0xC8,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            target.animateTo(
                0f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 300,
                    delayMillis = 0xC8,
                    easing = BezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            // This in, out and delayed-in trio repeats the pattern above with the softer 0.33/0.67
            // curve.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                0f,
                tween(
                    durationMillis = 500,
                    easing = BezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 300,
                    delayMillis = 0xC8,
                    easing = BezierEasing(0.33f, 0f, 0.67f, 1f)
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 200
                )
            )
        },

        {
            // The same curve and timing as the BezierEasing block above, built here with
            // CubicBezierEasing.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)
                )
            )
        },

        {
            // Uses the imported easeInOut easing for a 500 ms move to 1f.
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = easeInOut
                )
            )
        },

        {
            target.animateTo(
                1f,
                tween(
                    durationMillis = 500,
                    easing = easeInOut
                )
            )
        },

        {
            // Ends at a negative value, so anything reading this Animatable must handle values
            // below 0f after this block runs.
            target.animateTo(
                -4f,
                tween(
                    durationMillis = 500,
                    easing = easeInOut
                )
            )
        }
    )
}
