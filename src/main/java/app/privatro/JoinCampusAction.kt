package app.privatro

import app.challenge.ChallengeDetailFragment
import app.dialog.DialogDismisser
import androidx.fragment.app.activityViewModels
import app.gallery.RoutineViewModel
import app.home.MainTab
import home.HomeViewModel
import app.util3.DateUtils

class JoinCampusAction(
    private val target: JoinFragment,
    private val tabIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Tab 0 turns the habit list to tomorrow, shows the habits tab and closes the
        // challenge detail. Any other index only dismisses.
        when (tabIndex) {
            0 -> {
                // Tomorrow's day index, the day the joined challenge's habits start.
                RoutineViewModel.wellHubEvents.post(DateUtils.getTodayIndex() + 1)
                target.activityViewModels<HomeViewModel>().value.currentTab.value = MainTab.Routine
                DialogDismisser.dismissByTag(ChallengeDetailFragment::class.java.name)
            }

            else -> target.dismiss()
        }
    }
}
