package app.privatro

import app.challenge.ChallengeDetailFragment
import app.dialog.DialogDismisser
import app.gallery.RoutineViewModel
import home.HomeViewModel
import app.home.MainTab
import app.util3.DateUtils
import kotlin.jvm.functions.Function0
import androidx.fragment.app.activityViewModels

// Mode 0 starts the habit and closes the challenge dialog; any other mode dismisses the fragment.
class HabitPageOnStartAction(
    val owner: JoinCampusGlowUpFragment,
    val mode: Int,
) : Function0<Unit> {
    /**
     * Mode 0 throws ClassCastException if the view model's value is not a HomeViewModel. The
     * dialog closes only if it was shown under that class-name tag.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // This adds 1 to todayIndex, the same next-day offset the preview habit uses for
                // its startDay.
                RoutineViewModel.wellHubEvents.post(DateUtils.getTodayIndex() + 1)
                owner.activityViewModels<HomeViewModel>().value.currentTab.value = MainTab.Routine
                DialogDismisser.dismissByTag(ChallengeDetailFragment::class.java.name)
            }
            else -> owner.dismiss()
        }
    }
}
