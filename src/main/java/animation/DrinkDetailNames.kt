package animation

import androidx.compose.runtime.Composable
import app.dispatch.DrinkSettingsViewModel
import app.drink.DrinkAmountCalculator

// Names DrinkDetailFragment's first-commit lines call.

/** The drink settings screen that slides in over the drink page (showEditScreen). */
@Composable
fun DrinkIntro(
    showState: Float,
    onBackClick: () -> Unit,
    onReminderClick: () -> Unit,
    onGoalClick: () -> Unit,
    onUnitsClick: () -> Unit,
    editViewModel: DrinkSettingsViewModel,
    onSaveClick: () -> Unit,
) = showEditScreen(showState, onBackClick, onReminderClick, onGoalClick, onUnitsClick, editViewModel, onSaveClick)

/** The unit suffix after an amount, e.g. " ml". */
fun app.util6.AppHelpers.unitSuffix(unit: DrinkAmountCalculator): String = " " + unit.unitLabel()
