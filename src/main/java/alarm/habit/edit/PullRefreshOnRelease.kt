/*
 * Handles release of a pull-to-refresh drag. When not already refreshing, it calls onRefresh if
 * the offset passed the threshold, schedules the offset reset to zero in scope and returns the
 * velocity to consume.
 */
package alarm.habit.edit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun pullRefreshOnRelease(
    scope: CoroutineScope,
    refreshingState: androidx.compose.runtime.MutableState<Boolean>,
    pullThreshold: Float,
    onRefresh: (Any) -> Unit,
    onSettle: (Any) -> Unit,
    offsetState: androidx.compose.runtime.MutableFloatState,
    velocity: Float
): Float {

    val consumed: Float
    if (!refreshingState.value) {
        if (offsetState.floatValue > pullThreshold) {
            onRefresh(Unit)
        }
        scope.launch {
            offsetState.floatValue = 0f
        }

        // The fling velocity is only consumed while the indicator is still pulled out
        val keepsVelocity = (velocity > 0f) && (offsetState.floatValue > 0f)
        if (keepsVelocity) {
            consumed = velocity
        } else {
            consumed = 0f
        }
    } else {
        // While a refresh is running, the release is ignored and consumes nothing.
        consumed = 0f
    }
    return consumed
}
