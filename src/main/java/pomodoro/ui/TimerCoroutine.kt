/*
 * Scroll helpers in suspend form: animateAmount moves a ScrollableState by a pixel amount on a
 * default spring, TimerCoroutine wraps that call so it can be launched as a block, and
 * measureAmount runs a semantics node's ScrollByOffset action vertically.
 */
package pomodoro.ui

import androidx.compose.animation.core.spring
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import kotlinx.coroutines.CoroutineScope

suspend fun animateAmount(state: ScrollableState, amount: Float) {
    state.animateScrollBy(amount, spring())
}

/** The snap of the minutes ruler (SnapWheelCallback): scrolls [state] by [amount] with a spring. */
class TimerCoroutine(val state: ScrollableState, val amount: Float, continuation: Any?, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * continuation and kind play no part. Each invocation suspends until its spring animation
     * ends.
     */
    override suspend fun invoke(scope: CoroutineScope) = animateAmount(state, amount)
}

suspend fun SemanticsNode.measureAmount(value: Float): Float {
    val config: SemanticsConfiguration = this.config
    val key = SemanticsActions.ScrollByOffset
    val scrollAction = config.getOrNull(key)
        ?: throw IllegalStateException("Required value was null.")
    val axisRange = this.config.getOrNull(SemanticsProperties.VerticalScrollAxisRange)
    // Offset with x = 0 and y = value, packed as two float bit patterns.
    val offset = Offset(0.0f, value)
    val invokedResult = scrollAction.invoke(offset)
    // Returns the y distance the action reports it consumed. x is always sent as zero.
    return invokedResult.y
}
