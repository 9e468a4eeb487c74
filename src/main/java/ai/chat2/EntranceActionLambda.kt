/*
 * Carries out the entrance dialog's button actions, selected by an integer code given at
 * construction. Code 0 opens the AI chat, or queues it for a later display; code 1 opens the
 * habit-add dialog; any other code only closes the entrance dialog.
 */
package ai.chat2

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import life.enerjoy.alarm.schedule.add.HabitAddDialog as AddAlarmFragment

import analytics.AnalyticsHelper

import androidx.core.os.bundleOf

import app.dialog.BaseDialogFragment

import life.enerjoy.alarm.feature.ai.CreateTaskEntranceDialog

import app.subscription.DisplayTiming

import util.safeNavigate
import life.enerjoy.alarm.R

class EntranceActionLambda(private val dialog: CreateTaskEntranceDialog, private val action: Int) : () -> Unit {

    override fun invoke() {
        when (action) {
            0 -> {
                AnalyticsHelper.logEvent("add_withai_clicked")
                // When shouldShow("entrance") holds, AI chat is not opened directly: a
                // DisplayTiming.AIChat entry is queued on the dialog's subscribe-state view model
                // instead.
                if (AiChatPrefs.shouldShow("entrance")) {
                    dialog.subscribeStateViewModel.enqueue(DisplayTiming.AIChat)
                } else {
                    NavHostFragment.findNavController(dialog).safeNavigate(R.id.ai_chat)
                }
                // The entrance dialog is closed in both branches, after the navigation call or the
                // enqueue.
                dialog.dismiss()
            }
            1 -> {
                AnalyticsHelper.logEvent("add_manual_clicked")
                // The entrance dialog is closed first, then the add dialog is shown with habitId
                // 0L together with the entrance dialog's day and entrance values.
                dialog.dismiss()
                val message = "event: Mainpage_Add_Clicked"
                FirebaseCrashlytics.getInstance().a.b(message)
                BaseDialogFragment.show(
                    AddAlarmFragment(),
                    bundleOf(
                        "habitId" to 0L,
                        "day" to dialog.day,
                        "entrance" to dialog.entrance,
                    ),
                    6,
                )
            }
            else -> {
                // Any action code other than 0 or 1 only dismisses the dialog.
                dialog.dismiss()
            }
        }
    }
}
