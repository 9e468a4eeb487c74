package app.util

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.schedule.add.HabitAddDialog

/** Small actions the home and habit screens share. */
object AppHelpers {
    /** Sets a boolean screen flag. */
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Opens the create-task screen (HabitAddDialog) for [day] (a day index), directly: the callers
     * show the AI/manual entrance first when remote config offers it. [habitId] is the habit to
     * start from (0 for a new one) and [entrance] where the request comes from ("empty", "Plussign", ...).
     */
    fun openCreateTask(entrance: String, habitId: Long, day: Int) {
        HabitAddDialog().show2(bundleOf("day" to day, "entrance" to entrance, "habitId" to habitId))
    }

    /** A habit action from a list row; "Copy" starts a new habit from [habitId] on [day]. */
    fun handleHabitAction(action: String, habitId: Long, day: Int) {
        openCreateTask(action, habitId, day)
    }
}
