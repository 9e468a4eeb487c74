package reminder

import app.header.HabitHeaderFormatter

/** A reminder option ([kind] 0, 1 or 2): it becomes the chosen one. */
class ReminderAction(private val dialog: HabitHeaderFormatter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.selectedPosition = kind
    }
}
