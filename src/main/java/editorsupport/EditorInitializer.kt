package editorsupport

import app.alarm.edit.HabitScheduleViewModel
import app.routine.edit.RoutineEditViewModel
import editor.EditGoalArgs
import editor.EditGoalViewModel
import editor.ReminderViewModel
import guide.GuideState

/**
 * Creates one of the routine editor's sub-editors on first use: 1 the repeat editor, 2 the
 * reminder editor, 3 the goal editor; each starts from the routine editor's state.
 */
class EditorInitializer(
    private val editor: RoutineEditViewModel,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any =
        when (kind) {
            1 -> HabitScheduleViewModel().also { it.attach(editor) }
            2 -> ReminderViewModel(editor)
            else -> EditGoalViewModel(null, editor.goalState.value, EditGoalArgs(GuideState.isInGuide()))
        }
}
