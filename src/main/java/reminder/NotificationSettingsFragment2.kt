/*
 * Shows a full-screen dialog where the user turns one reminder on or off and picks its time. The
 * "type" argument selects the mood or complete reminder, and anything else selects review. The
 * Compose content keeps the shown minute as local state seeded from remindTime. Every switch or
 * picker change follows the same order: log an analytics event, write the new minute to
 * NotificationReminders, reschedule that kind's push, then refresh the local state so the layout
 * recomposes. formatTime renders minutes for both the log payload and the title, following the
 * device's 12- or 24-hour setting.
 */
package reminder

import analytics.logEvent
import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import common.IconLabelRow
import components.ReminderTimePicker
import components.SectionDivider
import components.SettingsSwitchRow
import app.dialog.BaseDialogFragment
import handlers.DefaultSwitchRowHandlers
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication
import app.common.AppResources
import app.ui.theme.AppTextStyles
import ui.createComposeView
import app.util3.DateUtils
import life.enerjoy.alarm.R

/**
 * Shown as a full-screen dialog whose only view is the Compose content built in onCreateView.
 */
class NotificationSettingsFragment : BaseDialogFragment() {

    // One of "mood", "complete" or anything else for the review reminder.
    val reminderType: String? by lazy { arguments?.getString("type") }

    @Composable
    fun Content() {
        // Seeded once from remindTime, so it starts at -1 when notifications are disabled even if
        // a minute is stored. Afterwards only the handlers below change it.
        var remindMinute by remember { mutableIntStateOf(remindTime) }
        val reminderTitle = remember { mutableStateOf(formattedReminderText) }
        // Re-runs whenever remindMinute changes and refreshes the title state from the stored
        // preferences.
        LaunchedEffect(remindMinute) {
            reminderTitle.value = formattedReminderText
        }
        // Back closes the dialog with state loss allowed, so it also works after the instance
        // state has been saved.
        BackHandler {
            dismissAllowingStateLoss()
        }

        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.White)
                .statusBarsPadding()
                .navigationBarsPadding(),
        ) {

            IconLabelRow(onClick = ::dismissAllowingStateLoss)

            // Reads the stored minute, not remindMinute, so the title can show a saved time while
            // remindTime reports -1 for disabled notifications.
            Text(
                text = formattedReminderText,
                modifier = Modifier
                    .align(Alignment.CenterHorizontally)
                    .padding(horizontal = 20.dp),
                textAlign = TextAlign.Center,
                style = AppTextStyles.title.copy(color = Color.Black, fontSize = 26.sp),
            )

            // The switch is on exactly when the shown minute is zero or greater.
            SettingsSwitchRow(
                modifier = Modifier.padding(top = 96.dp),
                iconRes = R.drawable.ic_reminder_switch,
                title = stringResource(R.string.reminder_switch_title),
                checked = remindMinute >= 0,
                showDivider = false,
                handler = remember { DefaultSwitchRowHandlers(2) },
                onCheckedChange = { checked ->
                    if (checked) {
                        // The runtime request is made only on API 33 and above, and only when the
                        // check does not return granted. On older versions this block is skipped.
                        if (ContextCompat.checkSelfPermission(AlarmApplication.getInstance(), "android.permission.POST_NOTIFICATIONS") != 0 &&
                            Build.VERSION.SDK_INT >= 33
                        ) {
                            // The request uses code 101 and its answer is not awaited, so the
                            // reminder below is stored and scheduled whatever the user chooses.
                            // The cast requires the dialog's context to be an Activity.
                            ActivityCompat.requestPermissions(context as Activity, arrayOf("android.permission.POST_NOTIFICATIONS"), 101)
                        }
                        // Turning on always resets the reminder to its kind's default rather than
                        // restoring an earlier time: 600 (10:00), 780 (13:00) or 1210 (20:10).
                        when (reminderType) {
                            "mood" -> {
                                // On a 24-hour device this logs Mood_10:00; in 12-hour mode the
                                // time is followed by the AM string.
                                logEvent("Notifications_change_success", mapOf("type" to "Mood_" + formatTime(600)))
                                NotificationReminders.moodRemindMinute = 600
                                NotificationReminders.scheduleMoodNotification()
                            }
                            "complete" -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Morning_" + formatTime(780)))
                                NotificationReminders.completeRemindMinute = 780
                                NotificationReminders.scheduleCompleteNotification()
                            }
                            else -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Review_" + formatTime(1210)))
                                NotificationReminders.reviewRemindMinute = 1210
                                NotificationReminders.scheduleReviewNotification()
                            }
                        }
                        // Re-reads through remindTime. If permission is still missing at this
                        // point, the state becomes -1 and the switch shows off even though the
                        // default was stored.
                        remindMinute = remindTime
                    } else {
                        // Turning off stores -1, which the schedule functions treat as a cancel of
                        // that kind's push.
                        when (reminderType) {
                            "mood" -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Mood_off"))
                                NotificationReminders.moodRemindMinute = -1
                                NotificationReminders.scheduleMoodNotification()
                            }
                            "complete" -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Morning_off"))
                                NotificationReminders.completeRemindMinute = -1
                                NotificationReminders.scheduleCompleteNotification()
                            }
                            else -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Review_off"))
                                NotificationReminders.reviewRemindMinute = -1
                                NotificationReminders.scheduleReviewNotification()
                            }
                        }
                        // Normally -1 at this point, which removes the time picker below on
                        // recomposition.
                        remindMinute = remindTime
                    }
                },
            )

            // The divider and time picker exist only while the reminder is on.
            if (remindMinute >= 0) {
                SectionDivider(modifier = Modifier.padding(start = 20.dp, top = 23.dp, end = 20.dp, bottom = 23.dp))
                ReminderTimePicker(
                    modifier = Modifier.padding(start = 30.dp, top = 24.dp, end = 30.dp),
                    time = LocalTime.of(remindMinute / 60, remindMinute % 60),
                    enabled = true,
                    onTimeChange = { time ->
                        val minutes = time.hour * 60 + time.minute
                        when (reminderType) {
                            "mood" -> {
                                // A picked 7:45 gives 7 * 60 + 45 = 465 minutes, logged as
                                // Mood_7:45 in 24-hour mode.
                                logEvent("Notifications_change_success", mapOf("type" to "Mood_" + formatTime(minutes)))
                                NotificationReminders.moodRemindMinute = minutes
                                NotificationReminders.scheduleMoodNotification()
                            }
                            "complete" -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Morning_" + formatTime(minutes)))
                                NotificationReminders.completeRemindMinute = minutes
                                NotificationReminders.scheduleCompleteNotification()
                            }
                            else -> {
                                logEvent("Notifications_change_success", mapOf("type" to "Review_" + formatTime(minutes)))
                                NotificationReminders.reviewRemindMinute = minutes
                                NotificationReminders.scheduleReviewNotification()
                            }
                        }
                        remindMinute = minutes
                    },
                )
            }
        }
    }

    // Current reminder minute of this screen's type, or -1 when notifications are disabled.
    val remindTime: Int
        get() {
            // Without notifications enabled, every type reports off regardless of its stored
            // minute.
            if (!NotificationReminders.isNotificationPermissionGranted()) {
                return -1
            }

            // A null or unrecognised type falls through to the review reminder.
            return when (reminderType) {
                "mood" -> NotificationReminders.moodRemindMinute
                "complete" -> NotificationReminders.completeRemindMinute
                else -> NotificationReminders.reviewRemindMinute
            }
        }

    /**
     * Uses the kind's "at" string with the formatted time when the stored minute is zero or
     * greater, otherwise the kind's off string. It does not check whether notifications are
     * enabled.
     */
    val formattedReminderText: String
        get() = when (reminderType) {
            "mood" -> {
                if (NotificationReminders.moodRemindMinute >= 0) {
                    AppResources.getFormattedString(R.string.reminder_mood_at, formatTime(NotificationReminders.moodRemindMinute))
                } else {
                    AppResources.getStringRes(R.string.reminder_mood_off)
                }
            }
            "complete" -> {
                if (NotificationReminders.completeRemindMinute >= 0) {
                    AppResources.getFormattedString(R.string.reminder_complete_at, formatTime(NotificationReminders.completeRemindMinute))
                } else {
                    AppResources.getStringRes(R.string.reminder_complete_off)
                }
            }
            else -> {
                if (NotificationReminders.reviewRemindMinute >= 0) {
                    AppResources.getFormattedString(R.string.reminder_review_at, formatTime(NotificationReminders.reviewRemindMinute))
                } else {
                    AppResources.getStringRes(R.string.reminder_review_off)
                }
            }
        }

    /**
     * Negative input returns the off label. Without an attached context it returns an empty
     * string, because the 12/24-hour choice needs a context.
     */
    fun formatTime(minutes: Int): String {
        if (minutes < 0) return AppResources.getStringRes(R.string.settings_value_off)

        val ctx = context ?: return ""
        if (DateUtils.is24HourFormat(ctx)) {
            // In 24-hour form the hour is unpadded and the minute is padded to two digits, so 605
            // gives 10:05.
            return "${minutes / 60}:" + String.format("%02d", minutes % 60)
        }

        val hour24 = minutes / 60
        val minute = minutes % 60
        // Midnight and noon both map to 12. For example, 0 gives 12:00 with AM, 720 gives 12:00
        // with PM and 780 gives 1:00 with PM.
        val hour12 = if (hour24 == 0 || hour24 == 12) 12 else hour24 % 12
        val amPm = if (hour24 < 12) AppResources.getStringRes(R.string.picker_am) else AppResources.getStringRes(R.string.picker_pm)

        return "$hour12:" + String.format("%02d", minute) + " " + amPm
    }

    override fun getDialogName(): String = "NotificationS"

    override fun getThemeResId(): Int = R.style.FullScreenDialogTheme

    override fun isFullscreen(): Boolean = true

    /**
     * Runs after the base teardown and skips posting the result when the fragment is no longer
     * attached to an activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        val hostActivity = activity
        if (hostActivity != null) {
            val fragmentManager = hostActivity.supportFragmentManager
            if (fragmentManager != null) {
                // Posts an empty KEY_SETTING_CLOSE fragment result to the host activity's fragment
                // manager. The key alone marks that this screen closed, since the bundle carries
                // no data.
                fragmentManager.setFragmentResult("KEY_SETTING_CLOSE", Bundle())
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // requireContext throws if the fragment is not attached, so the view is only built while
        // it has a host.
        val context = requireContext()
        return createComposeView(context) {
            Content()
        }
    }
}
