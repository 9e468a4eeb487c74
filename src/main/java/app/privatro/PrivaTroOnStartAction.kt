package app.privatro

import app.challenge.ChallengeDetailFragment
import app.dialog.DialogDismisser
import app.gallery.RoutineViewModel
import home.HomeViewModel
import app.home.MainTab
import app.util3.DateUtils
import kotlin.jvm.functions.Function0

// Mode 0 starts the habit and closes the challenge dialog; any other mode dismisses the fragment.
class PrivaTroOnStartAction(
    val owner: PrivaTroFragment,
    val mode: Int,
) : Function0<Unit> {
    /**
     * Mode 0 throws ClassCastException if the view model's value is not a HomeViewModel. The
     * dialog closes only if it was shown under that class-name tag.
     */
    override fun invoke() {
        when (mode) {
            0 -> {
                // This adds 1 to todayIndex, the same offset PrivaTroContent uses for the preview
                // habit's startDay.
                RoutineViewModel.wellHubEvents.post(DateUtils.getTodayIndex() + 1)
                (owner.viewModel.value as HomeViewModel).currentTab.value = MainTab.Routine
                DialogDismisser.dismissByTag(ChallengeDetailFragment::class.java.name)
            }
            else -> owner.dismiss()
        }
    }
}
