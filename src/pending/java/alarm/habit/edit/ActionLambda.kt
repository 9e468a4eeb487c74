/*
 * Wraps three callbacks as function objects. One is a drag handler that launches a clamped slider
 * move. The other two are composable content lambdas that pass their captured arguments on to
 * screen composables.
 */
package alarm.habit.edit

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.input.pointer.PointerInputChange
import A0.Modifier2
import app.navigation.NavContext
import pomodoro.ui.TimerSnapshot
import app.support.SharedHelpers
import app.tasks.HabitViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import pomodoro.ui.PomodoroComposables

/**
 * The handler is called with each drag change and its delta; it ignores the change and uses only
 * dragAmount.
 */
internal class ActionLambda(
    val scope: CoroutineScope,
    val slider: Animatable<Float, AnimationVector1D>,
    val minOffset: Float,
    private val locked: MutableState<Boolean>,
) : Function2<PointerInputChange, Float, Unit>
{
    @Suppress("UNCHECKED_CAST")
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        // Each drag event launches its own SliderClampCoroutine in scope with a null completion,
        // made possible by the cast its Function2 shape allows. Each launched coroutine applies
        // its delta to whatever slider value it finds when it runs.
        scope.launch(
            block = SliderClampCoroutine(
                slider,
                dragAmount,
                minOffset,
                locked,
                null,
            ) as suspend CoroutineScope.() -> Unit,
        )
    }
}

internal class SettingsScreenLambda(
    val modifier: Modifier2,
    val navContext: NavContext,
    val viewModel: HabitViewModel,
    val value: Float,
    changed: Int,
) : Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, it: Int) {
        // The it argument is not passed on; the changed flags come from updateChangedFlags applied
        // to a constant.
        SharedHelpers.SettingsScreen(
            modifier,
            navContext,
            viewModel,
            value,
            composer,
            updateChangedFlags(1),
        )
    }
}

internal class TimerProgressLambda(
    val value: Float,
    val snapshot: TimerSnapshot,
    val onAction: Function0<Unit>,
    val state: MutableState<Boolean>,
    changed: Int,
) : Function2<Composer, Int, Unit>
{
    override fun invoke(composer: Composer, it: Int) {
        // As in SettingsScreenLambda, the flags passed on come from a constant, not from it.
        PomodoroComposables.showTimerProgress(
            value,
            snapshot,
            onAction,
            state,
            composer,
            updateChangedFlags(3073),
        )
    }
}
