/*
 * Wraps goal-picker completion as a no-argument function. Invoking it applies the selected goal
 * through GoalPickerFragment.applyGoalSelection. For any mode other than 0, it also reports the
 * chosen goal as a "Goal_picker_answer" event.
 */
package app.onboarding

import androidx.compose.runtime.MutableState
import app.brinotor.BrinoTor
import app.brinotor.event
import app.onboarding.GoalPickerFragment

internal class GoalPickerAction(
    private val onDone: () -> Unit,
    private val screen: GoalPickerFragment,
    private val answer: MutableState<GoalOption>,
    private val mode: Int,
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                GoalPickerFragment.applyGoalSelection(onDone, screen, answer)
            }
            else -> {
                val goalPickerFragment = screen
                GoalPickerFragment.applyGoalSelection(onDone, goalPickerFragment, answer)
                // This runs after applyGoalSelection returns, so it logs whatever goal answer
                // holds at that point.
                BrinoTor.event(
                    "Goal_picker_answer",
                    mapOf(
                        "answer" to answer.value.goal.toString()
                    )
                )
            }
        }
    }
}
