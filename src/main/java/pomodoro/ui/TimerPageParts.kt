package pomodoro.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.constraintlayout.compose.ConstraintLayoutScope
import kotlinx.coroutines.delay

/**
 * The timer page's content inside showTimerPage's ConstraintLayout: the mode tabs (page [pageIndex]:
 * 0 the timer, 1 the pomodoro), the minutes of [timerType] ([onTimerSettingClick] on a tap), the tag
 * and the one-time tip; [onClose] closes the page, a tab switches the mode and calls [onTimerClick].
 */
@Composable
fun ConstraintLayoutScope.TimerPageContent(
    timerType: TimerMode,
    viewModel: TimerStore2,
    progress: Int,
    onTimerSettingClick: () -> Unit,
    onClose: () -> Unit,
    pageIndex: Int,
    onTimerClick: (TimerStore2) -> Unit,
) {
    SelectionPanelContent(
        remember { mutableStateOf(Unit) }, this, {}, timerType, viewModel, progress, onTimerSettingClick, onClose, pageIndex,
        { index ->
            viewModel.switchTimerType(if (index == 0) TimerMode.focus else TimerMode.pomodoro)
            onTimerClick(viewModel)
        },
    )()
}

/** A mode change: an idle timer shows the full length of a session of the new mode. */
suspend fun onTimerModeChanged(mode: TimerMode) {
    if (TimerStore2.timerJob?.isActive != true) TimerStore2.durationSeconds.value = TimerStore2.sessionSeconds()
}

/** The tip fades in, stays three seconds, fades out and is then hidden for good. */
suspend fun animateTimerTip(alpha: Animatable<Float, AnimationVector1D>, shown: MutableState<Boolean>) {
    alpha.animateTo(1f)
    delay(3000)
    alpha.animateTo(0f)
    shown.value = false
}

/** What the timer page's line animations run once played (remembered once per page). */
object LottieCallbacks {
    val timer: () -> Unit = {}
    val pomodoro: () -> Unit = {}
}
