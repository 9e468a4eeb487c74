package refresh

import app.habit3.HabitRoutineRepository

/**
 * A refresh of the habit data that was asked for while it could not run: [pending] marks it, and
 * [refresh] runs it (the observers of the habit data reload).
 */
object RefreshController {
    @Volatile
    var pending: Boolean = false

    fun refresh() {
        pending = false
        HabitRoutineRepository.notifyDataChanged()
    }
}
