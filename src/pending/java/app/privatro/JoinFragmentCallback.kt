/*
 * Maps an action code to work on an ExploreFragment, returning a Boolean for the read case and
 * Unit for the others.
 */
package app.privatro

import app.challenge.ChallengeDetailFragment
import app.dialog.DialogDismisser
import home.HomeEvent
import picker.RepeatPickerDialog
import alarm.schedule.repeat.RepeatConfig
import app.util3.DateUtils

// 0：读取是否连续打卡，1：确认操作，其余：关闭弹窗
class JoinFragmentCallback(val fragment: ExploreFragment, val action: Int) : () -> Any {

    override fun invoke(): Any {
        return when (action) {
            // False when the fragment has no arguments or lacks the key.
            0 -> fragment.arguments?.getBoolean("is_streak_2026", false) ?: false
            1 -> {
                // With a streak, the home screen is asked to refresh and the challenge detail
                // dialog is closed; otherwise this fragment closes and a repeat picker opens for
                // today.
                if (fragment.hasStreak()) {
                    fragment.habitViewModel.events.post(HomeEvent.Refresh)
                    DialogDismisser.dismiss<ChallengeDetailFragment>()
                } else {
                    fragment.dismiss()
                    RepeatPickerDialog.create(
                        repeat = RepeatConfig(6),
                        day = DateUtils.todayIndex,
                        entrance = "empty",
                    ).show()
                }
                Unit
            }
            else -> {
                fragment.dismiss()
                Unit
            }
        }
    }
}
