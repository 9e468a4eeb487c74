package goals

import app.alarm.edit.GoalType
import life.enerjoy.alarm.schedule.edit.EditGoalDialog

/**
 * The goal-type switch of the goal dialog (kind 6): picking [countOption] makes the goal a count,
 * any other option a timer.
 */
class GoalAction(private val kind: Int, private val dialog: EditGoalDialog, private val countOption: String?) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        dialog.goalViewModel.selectType(if (p1 == countOption) GoalType.Count else GoalType.Timer)
    }
}
