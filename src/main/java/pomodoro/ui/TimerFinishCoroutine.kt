package pomodoro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.audio.AudioInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Brings the start animation of the timer to its end and plays the selected alarm sound.
 *
 * Kind 0 animates to the end, kind 1 jumps there.
 *
 * @property host The host [TimerFragment].
 * @property animation The animation driven to its end value.
 * @property animatingState Set when the animation starts.
 * @property alarmState The selected alarm sound.
 * @property runningState Cleared when the animation is done.
 */
class TimerFinishCoroutine private constructor(
    val kind: Int,
    val host: TimerFragment,
    val animation: Animatable<Float, AnimationVector1D>,
    val animatingState: MutableState<Boolean>,
    val alarmState: State<AudioInfo?>,
    val runningState: MutableState<Boolean>)
: suspend (CoroutineScope) -> Unit {

    /**
     * The parameter order differs from the other constructor, and this one selects kind 1.
     */
    constructor(
        animation: Animatable<Float, AnimationVector1D>,
        animatingState: MutableState<Boolean>,
        runningState: MutableState<Boolean>,
        alarmState: State<AudioInfo?>,
        host: TimerFragment
    ) : this(1, host, animation, animatingState, alarmState, runningState)

    /**
     * Host first selects kind 0, the animated finish.
     */
    constructor(
        host: TimerFragment,
        animation: Animatable<Float, AnimationVector1D>,
        animatingState: MutableState<Boolean>,
        alarmState: State<AudioInfo?>,
        runningState: MutableState<Boolean>
    ) : this(0, host, animation, animatingState, alarmState, runningState)

    override suspend fun invoke(coroutineScope: CoroutineScope) {
        when (kind) {
            0 -> {
                // The session starts in the timer store's scope, so it runs alongside this
                // coroutine and is not awaited.
                host.timerConfig.scope.launch { host.timerConfig.startSession() }
                animatingState.value = true
                // Suspends until the 918 ms tween ends. The controller is released, the sound
                // plays and runningState is cleared only afterwards.
                animation.animateTo(1.0f, tween(918))

                host.getViewModel().player?.release()
                host.getViewModel().player = null
                val alarm = alarmState.value
                if (alarm != null) {
                    val context = host.context
                    // In kind 0 the sound plays only when the host has a context.
                    if (context != null) {
                        host.getViewModel().play(context, alarm.audio, alarm.id)
                    }
                }
                runningState.value = false
            }

            else -> {
                animatingState.value = true
                // snapTo sets the end value at once, so this kind does not wait for an animation.
                animation.snapTo(1.0f)

                runningState.value = false
                val alarm = alarmState.value
                if (alarm != null) {
                    host.getViewModel().play(host.context, alarm.audio, alarm.id)
                }
            }
        }
    }
}
