package app.routine.misc

import androidx.compose.ui.geometry.Offset

/**
 * Follows one drag gesture: each pointer move adds its position and the previous one; [distance]
 * is how far the pointer has travelled in all.
 */
class PositionCallback {
    var lastPosition: Offset = Offset.Unspecified
        private set
    var distance: Float = 0f
        private set

    fun addPoint(position: Offset, previousPosition: Offset) {
        distance += (position - previousPosition).getDistance()
        lastPosition = position
    }
}
