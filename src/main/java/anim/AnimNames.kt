package anim

import kotlin.coroutines.CoroutineContext

/** An animation's frame scope: its value ([valueHolder]) and the cancel of the animation. */
class AnimScope(val valueHolder: AnimState, private val onCancel: () -> Unit) {
    fun cancel() = onCancel()
}

/** An animation's state: the value read and written. */
class AnimState(val valueState: androidx.compose.runtime.MutableState<Any?>) {
    val value: Any? get() = valueState.value
}

/** A value animated toward targets within bounds. */
class AnimatableValue(val internalState: AnimState, val lowerBound: Comparable<Any?>?, val upperBound: Comparable<Any?>?) {
    companion object {
        /** [value] held within the bounds of [animatable]. */
        @JvmStatic
        fun clampToBounds(animatable: AnimatableValue, value: Any?): Any? {
            val v = value as Comparable<Any?>
            animatable.lowerBound?.let { if (v < (it as Any?)) return it }
            animatable.upperBound?.let { if (v > (it as Any?)) return it }
            return value
        }
    }
}

/** A running transition of several animations. */
class TransitionGroup(val animations: AnimationList, val runningState: androidx.compose.runtime.MutableState<Any?>) {
    var startTimeNanos: Long = Long.MIN_VALUE
}

/** One animation of a [TransitionGroup]. */
class TransitionAnimationState(
    val animation: TimedAnimation,
    val valueState: androidx.compose.runtime.MutableState<Any?>,
    val stateHolder: AnimState,
) {
    var restart = false
    var finished = false
    var playTimeOffset = 0L
}

/** Animation helpers. */
object AnimUtils {
    /** Copies the frame's value of [scope] into [state]. */
    @JvmStatic
    fun updateState(scope: AnimScope, state: AnimState) {
        state.valueState.value = scope.valueHolder.value
    }

    /** The animation duration scale of [context] (1 when none is set). */
    @JvmStatic
    fun durationScale(context: CoroutineContext): Float = context[androidx.compose.ui.MotionDurationScale]?.scaleFactor ?: 1f
}

/** The animations of a transition: [content] holds [size] of them. */
class AnimationList(val content: Array<Any?>, val size: Int)

/** An animation read by play time. */
interface TimedAnimation {
    val targetValue: Any?
    fun valueAt(playTimeNanos: Long): Any?
    fun isFinishedAt(playTimeNanos: Long): Boolean
}
