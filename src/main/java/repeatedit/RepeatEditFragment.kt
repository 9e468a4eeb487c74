package repeatedit

import app.alarm.edit.HabitScheduleViewModel
import app.dialog.BaseDialogFragment
import androidx.fragment.app.activityViewModels

/**
 * The repeat editor of a habit's schedule: [applyRepeat] keeps the days picked so far and closes the
 * editor (the schedule view model already holds them).
 */
class RepeatEditFragment : BaseDialogFragment() {
    val scheduleViewModel: HabitScheduleViewModel by activityViewModels()

    override fun getScreenName(): String = "RepeatEdit"

    fun applyRepeat() {
        dismiss()
    }
}
