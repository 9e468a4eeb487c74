package spinwheel

import alarm.schedule.edit.ContentLambda
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.wheel.RecordViewModel
import app.wheel.WheelScrollCoroutine
import life.enerjoy.alarm.schedule.db.RoomHabit

/**
 * The habit wheel: the first-commit dial with the wheel's [habits] (alarm.schedule.edit.ContentLambda kind 12),
 * turned by the first-commit WheelScrollCoroutine whenever [phase] changes: at rest on the phase's habit when the
 * wheel opens; after a spin three turns first, with [onStart] before and [onFinish] after. [onSelect] is not
 * called: the picked habit reaches the caller's selection from the view model, with its new id and sort.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun SpinWheel(
    modifier: Modifier,
    habits: List<RoomHabit>,
    phase: Pair<RoomHabit?, RecordViewModel.UiState>,
    onSelect: (RoomHabit?) -> Unit,
    onFinish: () -> Unit,
    onStart: () -> Unit,
) {
    val rotation = remember { Animatable(0f) }
    LaunchedEffect(phase) { WheelScrollCoroutine(habits, phase, rotation, onStart, onFinish)(this) }
    BoxWithConstraints(modifier) {
        remember(habits) { ContentLambda(12, rotation, habits) }(this, currentComposer, 0)
    }
}
