/*
 * Runs one of several fixed animation recipes on a shared Animatable, picked by an integer stage
 * that never changes after construction. Each branch reads the single untyped state cell through
 * an unchecked cast to the type that stage expects, so callers must store a matching value before
 * calling play, or the cast throws. Some branches also write back to that cell or to a global
 * setting once their animation ends. Several branches loop forever or use infinite repeats, so the
 * caller's coroutine must cancel them.
 */
package animation

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import app.core2.MutableState2
import easing.BezierEasing
import habit.HabitEditState
import kotlinx.coroutines.delay
import pomodoro.ui.FinishData
import pomodoro.ui.TimerMode
import pomodoro.easeInOut
import app.progress2.ProgressData
import app.common.AppResources
import app.theme.Defaults
import app.wheel.WheelSettings

/**
 * Runs one of several animations on [animatable], chosen by [stage],
 * reading from and writing to [state] as each animation requires.
 */
class AnimationSequence(
    private val stage: Int,
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val state: MutableState2<Any?>,
) {
    /**
     * Suspends until the chosen branch ends; stages 3 (when true), 4, 8 and 11 return only when
     * the coroutine is cancelled.
     */
    suspend fun play() {
        when (stage) {
            0 -> {
                // The local val shadows the constructor field; the target is the stored progress,
                // reached over 600 ms.
                val state = state.value as ProgressData
                animatable.animateTo(state.progress, tween(600))
            }
            1 -> {
                // False moves to 1 and true moves to 0, using the default spec because none is
                // passed.
                val state = state.value as Boolean
                if (!state) {
                    animatable.animateTo(1f)
                } else {
                    animatable.animateTo(0f)
                }
            }
            2 -> {
                // The state is set to null only after the 100 ms tween finishes, so cancelling
                // midway leaves it unchanged.
                animatable.animateTo(
                    0.7f, TweenSpec(
                        100, 0, Defaults.easing
                    )
                )
                state.value = null
            }
            3 -> {
                // False halts any running animation where it stands; true restarts a 0 to 360 spin
                // every 500 ms.
                val state = state.value as Boolean
                if (!state) {
                    animatable.stop()
                } else {
                    animatable.snapTo(0f)
                    animatable.animateTo(
                        360f, infiniteRepeatable(
                            tween(500, easing = LinearEasing),
                            RepeatMode.Restart
                        )
                    )
                }
            }
            4 -> {
                val state = state.value
                // Any non-loading value returns at once; the loop never checks the state again, so
                // only cancellation ends it.
                if (state !is HabitEditState.Loading) return
                while (true) {
                    animatable.animateTo(360f, tween(1000, easing = LinearEasing))
                    animatable.snapTo(0f)
                }
            }
            5 -> {
                animatable.animateTo(1f, tween(200, easing = CubicBezierEasing(0.66f, 0f, 0.34f, 1f)))
                // True is written only once the 200 ms tween has completed.
                state.value = true
            }
            6 -> {
                // Null or false skips the whole branch; true shows for 500 ms, holds 5 s, hides
                // for 500 ms, then turns off the global flag.
                val state = state.value as Boolean?
                if (state != true) return
                animatable.animateTo(1f, tween(500, easing = BezierEasing(0.66f, 0f, 0.34f, 1f)))
                delay(5000)
                animatable.animateTo(0f, tween(500, easing = BezierEasing(0.66f, 0f, 0.34f, 1f)))
                WheelSettings.enabledState.value = false
            }
            7 -> {
                // The text is swapped while the value is 0, between a 100 ms fade out and a 100 ms
                // fade in.
                animatable.animateTo(0f, tween(100, easing = CubicBezierEasing(0f, 0f, 0.67f, 1f)))
                state.value = AppResources.getString(2131953797)
                animatable.animateTo(1f, tween(100, easing = CubicBezierEasing(0.33f, 0f, 1f, 1f)))
            }
            8 -> {
                while (true) {
                    // The target is read on each pass, so a new number takes effect at the next 3
                    // s sweep.
                    val animation = tween<Float>(3000, easing = LinearEasing)
                    animatable.animateTo((state.value as Number).toFloat(), animation)
                    animatable.snapTo(0f)
                }
            }
            9 -> {
                // Toggles first, then branches on the new value: true becomes false and moves to
                // 1500, false becomes true and returns to 0.
                state.value = !(state.value as Boolean)
                if (!(state.value as Boolean)) {
                    animatable.animateTo(1500f)
                } else {
                    animatable.animateTo(0f)
                }
            }
            10 -> {
                // Same toggle as the branch above, with 300 as the far position.
                state.value = !(state.value as Boolean)
                if (!(state.value as Boolean)) {
                    animatable.animateTo(300f)
                } else {
                    animatable.animateTo(0f)
                }
            }
            11 -> {
                delay(200)
                // Each cycle waits 1000 ms, then animates for 1400 ms, so one cycle takes 2400 ms,
                // after an initial 200 ms pause.
                animatable.animateTo(
                    (state.value as Number).toFloat(), infiniteRepeatable(
                        tween(
                            1400,
                            1000,
                            LinearEasing
                        )
                    )
                )
            }
            12 -> {
                val state = state.value as Boolean
                // Only true shows the value over 500 ms; stage 13 is the matching hide.
                if (!state) return
                animatable.animateTo(1f, tween(500, easing = easeInOut))
            }
            13 -> {
                val state = state.value as Boolean
                if (!state) return
                animatable.animateTo(0f, tween(500, easing = easeInOut))
            }
            14 -> {
                val state = state.value as FinishData?
                if (state == null || state.timerType == TimerMode.rest) {
                    // Runs only with no finish data or a rest timer: it jumps to 1 and fades to 0
                    // over 500 ms.
                    animatable.snapTo(1f)
                    animatable.animateTo(0f, tween(500))
                }
            }
            15 -> {
                delay(2000)
                animatable.animateTo(1f, tween(300, easing = CubicBezierEasing(0.33f, 0f, 0.63f, 1f)))
                delay(3000)
                // Sets false after a 3 s hold without animating back.
                state.value = false
            }
            else -> {
                // Any other stage, including a negative one, flips the boolean at the fully faded
                // midpoint.
                animatable.animateTo(0f, tween(200, easing = LinearEasing))
                state.value = !(state.value as Boolean)
                animatable.animateTo(1f, tween(200, easing = LinearEasing))
            }
        }
    }
}
