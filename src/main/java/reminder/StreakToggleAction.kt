/*
 * Handles a click on one streak row. The "on" row first requests notification permission if it is
 * missing, then flips the stored flag and logs an analytics event. The "off" row only flips the
 * flag. Both paths refresh the shared state from isStreakEnabled.
 */
package reminder

import androidx.compose.runtime.MutableState
import app.brinotor.BrinoTor

/**
 * Click handler for the two streak rows: kind 0 is the "on" row, any other kind is the "off" row.
 */
class StreakToggleAction(
    val owner: NotificationStreakFragment,
    val streakState: MutableState<Boolean>,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() {
        when (kind) {
            0 -> {
                // Clicking the row that is already selected does nothing.
                if (streakState.value) return
                if (!NotificationReminders.isNotificationPermissionGranted()) {
                    NotificationReminders.showPermissionDialog()
                    return
                }

                NotificationReminders.isStreakReminderOn = !NotificationReminders.isStreakReminderOn

                val args = mapOf(
                    "type" to "streak" + if (NotificationReminders.isStreakReminderOn) "_on" else "_off"
                )

                // The event type is read after the flip, so a flag that is now true gives
                // "streak_on".
                BrinoTor.trackEvent("Notifications_change_success", args)

                streakState.value = NotificationStreakFragment.isStreakEnabled()
            }
            else -> {
                if (!streakState.value) return

                NotificationReminders.isStreakReminderOn = !NotificationReminders.isStreakReminderOn

                streakState.value = NotificationStreakFragment.isStreakEnabled()
            }
        }
    }
}
