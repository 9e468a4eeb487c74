package pomodoro.ui

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import discover.MultiTaskCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Gesture handler that marks the timer as pressed while a pointer is held down.
 *
 * @param scope The scope that runs the work started on press.
 * @param activeTimerProvider Receives the time at which the press started.
 * @param startTimeStart Whether a press is in progress.
 * @param progressState Reset to zero when the press ends.
 */
fun TimerStartCoroutine(
    scope: CoroutineScope,
    activeTimerProvider: MutableLongState,
    startTimeStart: MutableState<Boolean>,
    progressState: MutableLongState,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown().consume()

    activeTimerProvider.longValue = System.currentTimeMillis()
    startTimeStart.value = true

    scope.launch(
        block = MultiTaskCoroutine(
            startTimeStart,
            activeTimerProvider,
            progressState,
            null,
            18
        )
    )

    // Wait until the pointer is released or the gesture is cancelled
    waitForUpOrCancellation(PointerEventPass.Main)

    progressState.longValue = 0L
    startTimeStart.value = false
}
