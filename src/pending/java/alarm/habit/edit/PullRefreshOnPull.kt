/*
 * Returns the drag handler for pull-to-refresh. It moves the offset by each delta, clamped at
 * zero, and reports whether the offset passed the threshold.
 */
package alarm.habit.edit

fun pullRefreshOnPull(
    enabled: Boolean,
    threshold: Float,
    onPullStateChange: (Any) -> Unit,
    refreshingState: androidx.compose.runtime.MutableState<Boolean>,
    offsetState: androidx.compose.runtime.MutableFloatState,
): (Float) -> Float = onPull@{ pullDelta ->
    if (!enabled || refreshingState.value) return@onPull 0f

    val oldOffset = offsetState.floatValue
    val newOffset = (oldOffset + pullDelta).coerceAtLeast(0f)

    // Example: with offset 10 and delta -25, the new offset clamps to 0, so only -10 is consumed.
    val consumed = newOffset - oldOffset
    offsetState.floatValue = newOffset

    if (offsetState.floatValue > threshold) {
        onPullStateChange(ReleaseToRefresh)
    } else {
        onPullStateChange(PullToRefresh)
    }

    consumed
}
