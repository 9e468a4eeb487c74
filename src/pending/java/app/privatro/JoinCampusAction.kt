package app.privatro

import app.challenge.ChallengeDetailFragment
import app.dialog.DialogDismisser
import app.home.HomeTab
import app.prefs.AppSettings
import app.util3.DateUtils

private class JoinCampusAction(
    private val target: JoinFragment,
    private val tabIndex: Int,
) : () -> Unit {
    override fun invoke() {
        // Tab 0 postpones the next prompt to tomorrow, shows the habits tab and closes the
        // challenge detail. Any other index only dismisses.
        when (tabIndex) {
            0 -> {
                // Tomorrow's day index, so the prompt is not shown again today.
                AppSettings.nextJoinPromptDay.set(DateUtils.getTodayIndex() + 1)
                target.viewModel.selectedTab.value = HomeTab.HABITS
                DialogDismisser.dismiss(ChallengeDetailFragment::class.java.name)
            }

            else -> target.dismiss()
        }
    }
}
