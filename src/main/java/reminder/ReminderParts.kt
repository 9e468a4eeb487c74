package reminder

import app.header.HabitHeaderFormatter

/** A reminder option ([kind] 0, 1 or 2): it becomes the chosen one. */
class ReminderAction(private val dialog: HabitHeaderFormatter, private val kind: Int) : () -> Unit {
    override fun invoke() {
        dialog.selectedPosition = kind
    }
}

/** A callback kept beside a local push's onScheduled (schedulePush's onFailure). */
typealias SimpleAction = () -> Any?
