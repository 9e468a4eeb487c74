package stat

import androidx.navigation.fragment.findNavController
import life.enerjoy.alarm.main.profile.stat.TaskStatFragment
import life.enerjoy.alarm.main.profile.stat.TaskStatFragmentDirections

/** The task statistics page's buttons, by [kind]: 0 goes back, 1 opens the calendar notes. */
class TaskStatAction(private val fragment: TaskStatFragment, private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 0) fragment.findNavController().popBackStack()
        else fragment.findNavController().navigate(TaskStatFragmentDirections.actionTaskStatsToCalendarNote())
    }
}
