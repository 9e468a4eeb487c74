package app.alarm.edit

import life.enerjoy.alarm.schedule.edit.EditGoalDialog

/**
 * Deferred save. When invoked, it passes onSave to EditGoalDialog.saveGoal.
 */
class SaveGoalAction(val dialog: EditGoalDialog, val onSave: () -> Unit) : () -> Unit {
    override fun invoke() {
        dialog.saveGoal(onSave)
    }
}
