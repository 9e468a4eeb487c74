/*
 * Builds the goal-row entry of the routine edit list. Each composition decides whether the row is
 * in add mode and remembers three callbacks built around the shared coroutine scope and the
 * enabled flag. It then hands them, with the plan, the theme and the padding, to
 * ScreenComposablesKt.GoalRow. The constructor states are read on every pass, so the row is drawn
 * again when they change, while the callbacks are rebuilt only when their own inputs change. The
 * three remembered slots are read in a fixed order, because Compose pairs each slot with its value
 * by position.
 */
package alarm.schedule.edit

import app.ui.callbacks.CaseDispatchLambda
import app.ui.callbacks.SwitchLambda
import app.animation.ScreenComposablesKt
import layout.Paddings
import androidx.compose.foundation.pager.PagerState
import modifier.ModifierRoot
import app.routine.edit.EditType
import app.routine.edit.RoutineEditViewModel
import theme.ColorScheme
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Item content that shows the goal row of the routine being edited.
 */
class GoalRowItem(
    val plan: RoutineEditViewModel,
    val isEnabled: MutableState<Any?>,
    val viewModel: PagerState,
    val actionHandler: CoroutineScope,
    val loadingState: State<Any?>,
    val itemsState: MutableState<Any?>,
    val detailState: MutableState<Any?>,
    val stateHolder: MutableIntState,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * Runs as the item's composable body: the first argument is the unused item scope, the second
     * the Composer and the third the changed-flags int, and both branches return Unit.
     */
    override fun invoke(itemScope: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        val changedFlags = changedArg as Int
        var addMode = true
        // When the composer reports nothing to redo, the else branch skips the whole group and
        // GoalRow is not called.
        if (composer.shouldExecute((changedFlags and 0x11) != 16, changedFlags and 1)) {
            val plan = this.plan
            val mode = plan.editType
            // Only a new (added or copied) plan that is not loading is shown in add mode.
            if (mode != EditType.Add && mode != EditType.Copy || loadingState.value as Boolean) {
                addMode = false
            }
            val top = 75f
            val modifier = Paddings.paddingDefault(ModifierRoot.EMPTY, 0.0f, top, 0.0f, 0.0f, 13)
            // itemsState must hold a ColorScheme and isEnabled a Boolean; any other value makes
            // these casts throw ClassCastException.
            val style = itemsState.value as ColorScheme
            val enabled = isEnabled.value as Boolean
            val viewModelChanged = composer.changed(viewModel)
            val changed = viewModelChanged or composer.changedInstance(actionHandler)
            var primary = composer.rememberedValue()
            val empty = Composer.Empty
            // The dispatch callback captures the pager state, so it is rebuilt when the pager
            // state or the scope changes, or on first composition while the slot still holds
            // Composer.Empty.
            if (changed || primary === empty) {
                val dispatch = CaseDispatchLambda(viewModel, actionHandler, detailState, isEnabled, stateHolder, 5)
                composer.updateRememberedValue(dispatch)
                primary = dispatch
            }
            val onPrimary = primary as Function1<*, *>
            val handlerChanged = composer.changedInstance(actionHandler)
            var secondary = composer.rememberedValue()
            // The second and third callbacks depend only on the scope, so a new pager state keeps
            // the earlier instances.
            if (handlerChanged || secondary === empty) {
                secondary = SwitchLambda(11, actionHandler, isEnabled)
                composer.updateRememberedValue(secondary)
            }
            val onSecondary = secondary as Function1<*, *>
            val handlerChangedAgain = composer.changedInstance(actionHandler)
            var tertiary = composer.rememberedValue()
            if (handlerChangedAgain || tertiary === empty) {
                tertiary = GoalAction(actionHandler, isEnabled, 0)
                composer.updateRememberedValue(tertiary)
            }
            ScreenComposablesKt.GoalRow(
                modifier,
                plan,
                false,
                addMode,
                style,
                onPrimary,
                onSecondary,
                tertiary as Function0<*>,
                enabled,
                composer,
                0,
            )
        } else {
            // Skipping leaves the row emitted by the previous composition in place.
            composer.skipToGroupEnd()
        }
        return Unit
    }
}
