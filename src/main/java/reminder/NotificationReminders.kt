/*
 * Stores the user's reminder settings as persisted preferences and turns each stored minute into a
 * scheduled or cancelled daily local push. The three reminder kinds share one pattern: the caller
 * writes a minute value first, then calls the matching schedule function. That function cancels
 * the push for the kind's id when the minute is negative, and otherwise schedules it at that time
 * of day. The same string serves as both identifiers of a kind's LocalData. The object also offers
 * a notification-enabled check, a shortcut to the system notification settings page and a
 * permission dialog.
 */
package reminder

import android.content.Intent
import androidx.core.app.NotificationManagerCompat
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.notifaction.NotificationPermissionDialog
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.push.AppInitializer
import app.push.LocalData
import app.push.LocalRule
import app.push.PushSyncManager
import app.prefs.booleanPreference
import app.prefs.intPreference
import app.dialog.BaseDialogFragment.Companion.show2

object NotificationReminders : SettingsProvider {

    // Reminder times are stored as minutes since midnight; a negative value means the reminder is off.
    var moodRemindMinute: Int by intPreference("moodRemindTime", 600)
    /**
     * The default of 780 minutes becomes LocalTime.MIN.plusMinutes(780) in the scheduler, which is
     * 13:00.
     */
    var completeRemindMinute: Int by intPreference("completeRemindTime", 780)
    /**
     * The default of 1210 minutes gives 20:10.
     */
    var reviewRemindMinute: Int by intPreference("reviewRemindTime", 1210)
    var isStreakReminderOn: Boolean by booleanPreference("streakReminderOn", true)
    var repeatRegistered: Boolean by booleanPreference("repeatRegistered", false)
    val initialization = lazy(AppInitializer(17))

    /**
     * Asks NotificationManagerCompat whether notifications are enabled for the app. The settings
     * screen treats false as every reminder being off, whatever minute is stored.
     */
    fun isNotificationPermissionGranted(): Boolean {
        val application = AlarmApplication.instance
        return NotificationManagerCompat.from(application).areNotificationsEnabled()
    }

    /**
     * Builds an intent for this app's notification settings page and puts the package name under
     * two extra keys, plus the app uid. It starts from the application instance rather than an
     * activity.
     */
    fun openAppNotificationSettings() {
        Intent().apply {
            action = "android.settings.APP_NOTIFICATION_SETTINGS"
            putExtra("android.provider.extra.APP_PACKAGE", AlarmApplication.instance.packageName)
            putExtra("app_package", AlarmApplication.instance.packageName)
            putExtra("app_uid", AlarmApplication.instance.applicationInfo.uid)
            addFlags(268435456)
            AlarmApplication.instance.startActivity(this)
        }
    }

    fun showPermissionDialog() {
        NotificationPermissionDialog().show2()
    }

    override fun getSettings(): PreferenceStore {
        // Reminder preferences come from the cached store named alarm.notification.
        return PreferenceStore.getCachedInstance("alarm.notification")
    }

    // --- Complete Notification ---
    fun scheduleCompleteNotification() {
        if (completeRemindMinute < 0) {
            // Cancelling only needs the kind's identifiers, so the rule carries LocalTime.MIN
            // instead of a real time.
            PushSyncManager.cancelPush(AlarmApplication.instance, LocalData(LocalRule(true, LocalTime.MIN, 0), "task_complete_notification", "task_complete_notification"))
        } else {
            // Minutes are counted from midnight, so with the default 780 the push is set for
            // 13:00.
            PushSyncManager.schedulePush(
                AlarmApplication.instance,
                LocalData(
                    LocalRule(true, LocalTime.MIN.plusMinutes(completeRemindMinute.toLong()), 0),
                    "task_complete_notification",
                    "task_complete_notification",
                ),
                AppInitializer(19),
            )
        }
    }

    // --- Mood Notification ---
    fun scheduleMoodNotification() {
        if (moodRemindMinute < 0) {
            PushSyncManager.cancelPush(AlarmApplication.instance, LocalData(LocalRule(false, LocalTime.MIN, 0), "mood_notification", "mood_notification"))
        } else {
            // With the default 600 the push is set for 10:00.
            PushSyncManager.schedulePush(
                AlarmApplication.instance,
                LocalData(
                    LocalRule(true, LocalTime.MIN.plusMinutes(moodRemindMinute.toLong()), 0),
                    "mood_notification",
                    "mood_notification",
                ),
                AppInitializer(20),
            )
        }
    }

    // --- Review Notification ---
    fun scheduleReviewNotification() {
        if (reviewRemindMinute < 0) {
            // A negative minute, such as the -1 written by the settings switch, cancels the review
            // push by its id.
            PushSyncManager.cancelPush(AlarmApplication.instance, LocalData(LocalRule(true, LocalTime.MIN, 0), "review_notification", "review_notification"))
        } else {
            // With the default 1210 the push is set for 20:10.
            PushSyncManager.schedulePush(
                AlarmApplication.instance,
                LocalData(
                    LocalRule(true, LocalTime.MIN.plusMinutes(reviewRemindMinute.toLong()), 0),
                    "review_notification",
                    "review_notification",
                ),
                AppInitializer(18),
            )
        }
    }
}
