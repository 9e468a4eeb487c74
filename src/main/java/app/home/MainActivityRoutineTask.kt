/*
 * Runs on the main activity and changes its shared view model's current tab: action 0 selects the
 * Routine tab and then shows a DiscoverDetailDialog with the fixed routine_id "Routine_3016", and
 * any other action selects Streak.
 */
package app.home

import androidx.core.os.bundleOf
import app.dialog.BaseDialogFragment.Companion.show2
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.routine.discover.DiscoverDetailDialog

class MainActivityRoutineTask(private val activity: MainActivity, private val action: Int) : Runnable {
    override fun run() {
        when (action) {
            0 -> {
                val sharedViewModel = activity.viewModel
                val dialog = DiscoverDetailDialog()
                sharedViewModel.currentTab.value = MainTab.Routine
                dialog.show2(bundleOf("routine_id" to "Routine_3016"))
            }

            else -> {
                activity.viewModel.currentTab.value = MainTab.Streak
            }
        }
    }
}
