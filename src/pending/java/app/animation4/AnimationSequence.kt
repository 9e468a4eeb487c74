/*
 * Drives one shared Animatable through a set of fixed moves, each a suspend call that moves the
 * value from wherever it currently is to a set target. The caller decides the order and timing of
 * the steps. Each call suspends until its animation ends. A new call on the same Animatable
 * interrupts the animation already running. Steps 2, 3, 4 and 13 never finish on their own and end
 * only when their coroutine is cancelled.
 */
package app.animation4

import G.y_2
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import motion.Interpolators
import app.theme.Defaults
import pomodoro.ui.HabitCards
import ui.easeInOut

/**
 * The Animatable is passed in and shared with the caller, so the starting value of every step is
 * whatever the caller or the previous step left behind.
 */
class AnimationSequence(private val animatable: Animatable<Float, AnimationVector1D>) {
    /**
     * A tween runs for a fixed 400 ms whatever the distance, so a move from 0 to 7 and a move from
     * 6 to 7 take the same time.
     */
    suspend fun playStep0() {
        animatable.animateTo(targetValue = 7f, animationSpec = tween(400))
    }
    suspend fun playStep1() {
        animatable.animateTo(targetValue = 4f, animationSpec = tween(400))
    }
    suspend fun playStep2() {
        // Sweeps 0 to 1 again and again until the coroutine is cancelled
        while (true) {
            animatable.animateTo(targetValue = 1f, animationSpec = tween(4500, easing = y_2.d))
            // snapTo jumps straight back without animating, so each 4500 ms cycle starts again at
            // 0 with no visible return sweep.
            animatable.snapTo(0f)
        }
    }
    suspend fun playStep3()  {
        // Sweeps 0 to 1 again and again until the coroutine is cancelled
        while (true) {
            animatable.animateTo(targetValue = 1f, animationSpec = tween(4500, easing = y_2.d))
            animatable.snapTo(0f)
        }
    }
    suspend fun playStep4() {
        // Sweeps 0 to 1 again and again until the coroutine is cancelled
        while (true) {
            animatable.animateTo(targetValue = 1f, animationSpec = tween(4500, easing = y_2.d))
            animatable.snapTo(0f)
        }
    }
    suspend fun playStep5() {
        // This cubic curve is also used by steps 18 to 21, so those steps share the same speed
        // profile at different durations and targets.
        animatable.animateTo(targetValue = 1f, animationSpec = tween(300, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
    }
    suspend fun playStep6() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(500, easing = HabitCards.easing))
    }
    suspend fun playStep7() {
        // Returning to 0 takes 334 ms against the 500 ms rise in step 6, so the fall is quicker
        // than the rise.
        animatable.animateTo(targetValue = 0f, animationSpec = tween(334, easing = HabitCards.easing))
    }
    suspend fun playStep8() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(500, easing = HabitCards.easing))
    }
    suspend fun playStep9() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(334, easing = HabitCards.easing))
    }
    suspend fun playStep10() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(334, easing = easeInOut))
    }
    suspend fun playStep11() {
        // Stops short of 1, so the value can rest at 0.8 until step 12 finishes the move to 1.
        animatable.animateTo(targetValue = 0.8f, animationSpec = tween(500, easing = easeInOut))
    }
    suspend fun playStep12() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(334, easing = easeInOut))
    }
    suspend fun playStep13() {
        // An infiniteRepeatable spec never completes, so this call suspends until cancelled; with
        // Restart the value jumps back to its start every 1000 ms and climbs to 360 again.
        animatable.animateTo(targetValue = 360f, animationSpec = infiniteRepeatable(tween(1000, easing = y_2.d), repeatMode = RepeatMode.Restart))
    }
    suspend fun playStep14() {
        // With no spec given, Animatable uses its default spring, so the duration depends on the
        // distance and the current velocity rather than on a fixed time.
        animatable.animateTo(0f)
    }
    suspend fun playStep15() {
        animatable.animateTo(0f)
    }
    suspend fun playStep16() {
        animatable.animateTo(0f)
    }
    suspend fun playStep17() {
        animatable.animateTo(targetValue = 0.85f, animationSpec = tween(200, easing = Interpolators.easing))
    }
    suspend fun playStep18() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(250, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
    }
    suspend fun playStep19() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(250, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
    }
    suspend fun playStep20() {
        // Targets 100 rather than a 0 to 1 range, so whatever reads this value must accept that
        // larger scale.
        animatable.animateTo(targetValue = 100f, animationSpec = tween(300, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
    }
    suspend fun playStep21() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(300, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
    }
    suspend fun playStep22() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(500, easing = CubicBezierEasing(0.25f, 0.46f, 0.45f, 0.94f)))
    }
    suspend fun playStep23() {
        // The value holds still for 417 ms before moving, so the call returns after about 917 ms.
        animatable.animateTo(targetValue = 1f, animationSpec = tween(500, delayMillis = 417, easing = Defaults.easing))
    }
    suspend fun playStep24() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(500, delayMillis = 417, easing = Defaults.easing))
    }
    suspend fun playStep25() {
        // 800 ms of delay plus 1000 ms of motion gives about 1800 ms before this call returns.
        animatable.animateTo(targetValue = 1f, animationSpec = tween(1000, delayMillis = 800, easing = Defaults.easing))
    }
    suspend fun playStep26() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(1000, delayMillis = 800, easing = Defaults.easing))
    }
    suspend fun playStep27() {
        animatable.animateTo(targetValue = 1f, animationSpec = tween(1000, delayMillis = 900, easing = Defaults.easing))
    }
    suspend fun playStep28() {
        animatable.animateTo(targetValue = 0f, animationSpec = tween(1000, delayMillis = 900, easing = Defaults.easing))
    }
    suspend fun playStep29() {
        // 2416 ms of delay plus 500 ms of motion means this call returns after about 2916 ms.
        animatable.animateTo(targetValue = 1f, animationSpec = tween(500, delayMillis = 2416, easing = Defaults.easing))
    }
}
