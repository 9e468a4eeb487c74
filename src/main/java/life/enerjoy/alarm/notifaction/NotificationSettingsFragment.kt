/*
 * Shows the notification settings screen as Compose content, backed by a list of four items held
 * in a MutableStateFlow. Each item pairs a title and icon with a status string read from
 * NotificationReminders: a formatted reminder time, "not set" or "on". The list is rebuilt when
 * the view is created and whenever a "KEY_SETTING_CLOSE" fragment result is posted on the
 * activity's fragment manager, so changes made on other screens show up here. formatTime turns a
 * minute-of-day count into 24-hour or 12-hour text.
 */
package life.enerjoy.alarm.notifaction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.click.ComposeLambda
import base.BaseFragment
import ui.createComposeView
import app.list.ListItem
import app.list.MoodLog
import app.list.MorningCheckIn
import app.list.NightReview
import app.list.SettingsOptionData
import app.list.StreakSaver
import app.common.AppResources
import app.util3.DateUtils

import kotlinx.coroutines.flow.MutableStateFlow

import life.enerjoy.alarm.R

import reminder.NotificationReminders

class NotificationSettingsFragment : BaseFragment() {
    /**
     * Built at construction, then rebuilt once the view is created and when a KEY_SETTING_CLOSE result arrives.
     */
    val items = MutableStateFlow(buildItems())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The screen content comes from a ComposeLambda created with this fragment, wrapped as a
        // composable and handed to createComposeView.
        return createComposeView(requireContext(),
            composableLambdaInstance(-1034521437, true, ComposeLambda(this@NotificationSettingsFragment, 7)) as @Composable () -> Unit
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // items was first built when the fragment was constructed, so rebuilding here picks up
        // reminder or permission changes made since then.
        items.value = buildItems()
        // With this fragment as the lifecycle owner, results are delivered only while it is at
        // least started, and the listener is removed when it is destroyed; if activity is null, no
        // listener is set.
        activity?.supportFragmentManager?.setFragmentResultListener(
            "KEY_SETTING_CLOSE",
            this
        ) { _, _ -> items.value = buildItems() }
        logTracker("Settings_notification_page_viewed")
    }

    override fun getScreenName() = "NotificationSettingsFragment"

    /**
     * time is read as minutes since midnight. A negative value, or missing notification
     * permission, gives "not set". In 24-hour mode, 545 gives "9:05". In 12-hour mode, 780 gives
     * hour 13, which shows as "1:00" plus the after-time suffix, and 0 gives "12:00" plus the
     * before-time suffix.
     */
    fun formatTime(time: Int): String {
        return when {
            time < 0 -> AppResources.getStringRes(R.string.not_set)
            !NotificationReminders.isNotificationPermissionGranted() -> AppResources.getStringRes(R.string.not_set)
            else -> {
                // A detached fragment has no context, so the time comes back as an empty string
                // instead of throwing.
                val context = context ?: return ""
                if (DateUtils.is24HourFormat(context)) {
                    "${time / 60}:" + String.format("%02d", time % 60)
                } else {
                    val hour = time / 60
                    "${if (hour % 12 == 0) 12 else hour % 12}:" +
                            String.format("%02d", time % 60) + " " +
                            (if (hour < 12) AppResources.getStringRes(R.string.am_before_time) else AppResources.getStringRes(R.string.sup_pm_after_time))
                }
            }
        }
    }

    /**
     * Each call reads the reminder values again; the streak item shows "on" only when the streak
     * flag is set and permission is granted, and "not set" otherwise.
     */
    fun buildItems(): ArrayList<ListItem> {
        return arrayListOf(
            MorningCheckIn(SettingsOptionData(R.string.morning_check_in, R.drawable.ic_morning_check_in, formatTime(
                NotificationReminders.completeRemindMinute), false, true)),
            NightReview(SettingsOptionData(R.string.night_review, R.drawable.ic_night_review, formatTime(
                NotificationReminders.reviewRemindMinute), false, true)),
            MoodLog(SettingsOptionData(R.string.mood_log, R.drawable.ic_mood_log, formatTime(
                NotificationReminders.moodRemindMinute), false, true)),
            StreakSaver(SettingsOptionData(R.string.streak_saver, R.drawable.ic_streak_saver, if(NotificationReminders.isStreakReminderOn && NotificationReminders.isNotificationPermissionGranted()) AppResources.getStringRes(
                R.string.on
            ) else AppResources.getStringRes(R.string.not_set), false, true))
        )
    }
}
