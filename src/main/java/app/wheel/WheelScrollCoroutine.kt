package app.wheel

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * Turns the wheel so that the selected habit's sector is at rest. In the initial
 * phase the wheel snaps there; otherwise it spins three extra turns first.
 */
class WheelScrollCoroutine(
    private val habits: List<RoomHabit>,
    private val selection: Pair<RoomHabit?, RecordViewModel.UiState>,
    private val rotation: Animatable<Float, AnimationVector1D>,
    private val onSpinStart: () -> Unit,
    private val onSpinEnd: () -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Habits are matched by habitTypeID. When nothing matches, the rotation is left untouched
        // and neither callback runs.
        val index = habits.indexOfFirst { it.habitTypeID == selection.first?.habitTypeID }
        if (index == -1) {
            return
        }
        if (selection.second == RecordViewModel.UiState.Initial) {
            // Each of the ten sectors spans 36 degrees; keep the angle positive.
            var angle = -index * 36f
            // Index 0 gives 360, not 0, because the loop also runs at 0. Index 3 gives -108 + 360
            // = 252.
            while (angle <= 0f) {
                angle += 360f
            }
            rotation.snapTo(angle)
            return
        }
        // Only the animated path reports start and end.
        onSpinStart()
        var angle = -index * 36f
        while (angle <= 0f) {
            angle += 360f
        }
        // 1080 adds three full turns. For example, 252 becomes 1332.
        val target = angle + 1080f
        rotation.animateTo(
            target,
            tween(durationMillis = 4000, easing = CubicBezierEasing(0.22f, 0.86f, 0.36f, 1f)),
        )
        // The angle folds back below 360, so 1332 becomes 252 and the next spin starts from the
        // same visible angle.
        rotation.snapTo(rotation.value % 360f)
        onSpinEnd()
    }
}
