package app.util

import androidx.compose.runtime.MutableState
import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog

/** Small actions the home and habit screens share. */
object AppHelpers {
    /** Sets a boolean screen flag. */
    fun setFlag(state: MutableState<Any?>, value: Boolean) {
        state.value = value
    }

    /**
     * Opens habit creation for [day] (a day index): the create-task entrance, which offers the AI
     * routine and the manual add. [habitId] is the habit to start from (0 for a new one) and
     * [entrance] where the request comes from ("empty", "Plussign", ...).
     */
    fun openCreateTask(entrance: String, habitId: Long, day: Int) {
        CreateTaskEntranceDialog().show2(bundleOf("day" to day, "entrance" to entrance, "habitId" to habitId))
    }

    /** A habit action from a list row; "Copy" starts a new habit from [habitId] on [day]. */
    fun handleHabitAction(action: String, habitId: Long, day: Int) {
        openCreateTask(action, habitId, day)
    }
}
