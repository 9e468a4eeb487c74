/*
 * Decides whether a calendar toggle may take effect by checking notification permission before
 * anything is switched on. Every kind runs the same check, so kind only chooses among identical
 * branches.
 */
package app.dispatch

import controls.CalendarEntry
import controls.CalendarFilter
import reminder.NotificationReminders

class AlarmPermissionCheck(
    val kind: Int,
) : CalendarFilter {
    /**
     * Returns true for any switch-off without checking anything. For a switch-on, it returns true
     * only when permission is already granted. Otherwise it asks NotificationReminders to show its
     * permission dialog and returns false.
     */
    override fun accept(
        enabled: Boolean,
        state: CalendarEntry,
    ): Boolean {
        when(kind){
            0 -> {
                if (enabled) {
                    val hasPermission =
                        NotificationReminders.isNotificationPermissionGranted()
                    if (!hasPermission) {
                        // Without permission, show the dialog and reject the change
                        NotificationReminders.showPermissionDialog()
                        return  false
                    }
                }
                return true
            }
            1 -> {
                if (enabled) {
                    val hasPermission =
                        NotificationReminders.isNotificationPermissionGranted()
                    if (!hasPermission) {
                        // Without permission, show the dialog and reject the change
                        NotificationReminders.showPermissionDialog()
                        return  false
                    }
                }
                return  true
            }
            else -> {
                if (enabled) {
                    val hasPermission =
                        NotificationReminders.isNotificationPermissionGranted()
                    if (!hasPermission) {
                        // Without permission, show the dialog and reject the change
                        NotificationReminders.showPermissionDialog()
                        return  false
                    }
                }
                return  true
            }
        }
    }
}
