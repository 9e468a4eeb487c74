package life.enerjoy.alarm.schedule.edit

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.compose

/** The count-goal page of the dialog (GoalAmountContent) in its compiled call form. */
fun EditGoalDialog.firstOptionContent(modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { GoalAmountContent(modifier) }

/** The timer-goal page of the dialog (TimerDurationContent) in its compiled call form. */
fun EditGoalDialog.secondOptionContent(modifier: Modifier, composer: Composer, changed: Int) =
    composer.compose { TimerDurationContent(modifier) }
