/*
 * Drives a countdown as a suspend loop that reads mode, durations and round counters from
 * TimerStore. Once a second it recomputes the seconds left from the wall clock, republishes the
 * ongoing notification and emits the value back into the store. When the count reaches zero it may
 * post an alert. It then replaces the ongoing card: after a rest with a prompt to start the next
 * pomodoro, otherwise with a dismissible completion card. ReminderPreferences flags and the
 * POST_NOTIFICATIONS permission decide which notifications appear, but the counter is emitted
 * either way.
 */
package pomodoro.ui

import android.app.Notification
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.RemoteViews
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import applog.AppLog
import app.util4.AppHelpers
import kotlinx.coroutines.delay
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.module.clock.NotificationReceiver
import logger.Logger
import notifications.NotificationHelper
import strings.Strings
import time.TimeFormatter
import kotlin.math.max

internal class CountdownNotifier {

    /**
     * Returns only after the countdown reaches zero and the completion notifications are posted;
     * cancelling the calling coroutine during delay stops it before any completion notification.
     */
    suspend fun run() {
        // Tick once per second, refreshing the ongoing countdown notification, until no time is left.
        while (true) {
            // Checked before any work, so a store already at zero or below skips straight to the
            // completion notifications without a single tick.
            if (TimerStore.remainingSeconds.value <= 0) break

            val now = System.currentTimeMillis()
            // Treats resumeFromElapsedMillis as a wall-clock start time in milliseconds;
            // recomputing from it each pass ties the count to the clock, so a late wake-up does
            // not add drift the way summing one-second steps would.
            val elapsed = now - TimerStore.resumeFromElapsedMillis

            // Picks the configured length for the current mode; the when compiles without an else,
            // so it covers every mode value.
            val minutes = when (TimerStore.currentMode.value) {
                TimerMode.focus -> TimerStore.focusMinutes.value
                TimerMode.pomodoro -> TimerStore.pomodoroMinutes.value
                TimerMode.rest -> TimerStore.restMinutes.value
            }

            val durationSecs = minutes * 60
            // Whole seconds left, clamped at zero: with 25 minutes (1500 s) and 61,500 ms elapsed,
            // the division truncates to 61 and the result is 1439; after 26 minutes it is 0 rather
            // than negative.
            val remainingSecs = max(0L, durationSecs - elapsed / 1000).toInt()

            val notificationHelper = TimerStore.notificationHelper
            val isPomodoro = TimerStore.currentMode.value == TimerMode.pomodoro
            val pomodoroSecs = TimerStore.pomodoroMinutes.value * 60
            // Total pomodoro time over the rounds counted so far, e.g. round 3 of 25-minute
            // pomodoros gives 3 × 1500 = 4500 s.
            val totalSecs = TimerStore.currentRound.value * pomodoroSecs
            val rounds = TimerStore.currentRound.value
            val isRest = TimerStore.currentMode.value == TimerMode.rest

            // Focus mode needs the focus countdown flag, while pomodoro and rest both need the
            // pomodoro countdown flag: for focus the first clause is true and the second decides,
            // for the other two the reverse.
            if (((!isPomodoro && !isRest) || ReminderPreferences.isPomodoroCountdownEnabled()) &&
                (isPomodoro || isRest || ReminderPreferences.isFocusCountdownEnabled())
            ) {
                // Tapping the card opens MainActivity; every content intent in this method uses
                // request code 0.
                val pendingIntent =
                    PendingIntent.getActivity(AppHelpers.getApplicationInstance(), 0, Intent(AppHelpers.getApplicationInstance(), MainActivity::class.java), 0x0C000000)

                val actionIntent = Intent(AppHelpers.getApplicationInstance(), NotificationReceiver::class.java)
                actionIntent.action = "life.enerjoy.alarm.STOP_COUNTDOWN"
                // Wires the view's action to NotificationReceiver with the stop action string;
                // null goes in the last argument, where the post-rest prompt passes a string.
                val views = NotificationHelper.buildCountdownViews(remainingSecs, isPomodoro, totalSecs, rounds, isRest, actionIntent, null)

                val builder = NotificationCompat.Builder(AppHelpers.getApplicationInstance(), "countdown_channel")
                    .setSmallIcon(R.drawable.icon_scheduled_alarm)
                    .setCustomContentView(views)
                    .setCustomBigContentView(views)
                    .setContentIntent(pendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // Ongoing keeps the ticking card from being swiped away while the count runs.
                builder.setOngoing(true)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setCategory(Notification.CATEGORY_ALARM)

                // Without the runtime notification permission nothing is posted and only a debug
                // line is logged; the countdown itself keeps running.
                if (ContextCompat.checkSelfPermission(
                        AppHelpers.getApplicationInstance(), android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    // Same id 1001 on every tick, so the posted card is replaced in place rather
                    // than stacked.
                    notificationHelper.notificationManager.notify(1001, builder.build())
                } else {
                    if (Logger.enabled) AppLog.logger.d("POST_NOTIFICATIONS permission denied")
                }
            }

            // Emitted whether or not a card was shown, so store observers see every tick.
            TimerStore.mutableRemainingSeconds.emit(remainingSecs)

            if (Logger.enabled) {
                AppLog.logger.d("Countdown loop: mode=${TimerStore.currentMode.value.name}, remaining=${TimerStore.remainingSeconds.value}")
            }

            // No wait once the store reports zero, so the next loop check breaks at once instead
            // of pausing another second.
            if (TimerStore.remainingSeconds.value > 0) delay(1000)
        }

        val mode = TimerStore.currentMode.value
        // True only when the current round equals maxRounds; it changes only the pomodoro title
        // and text.
        val finalRound = TimerStore.currentRound.value == TimerStore.maxRounds.value

        val (title, text) = when (mode) {
            TimerMode.focus -> {
                Strings.get(R.string.timer_focus_notification_title) to Strings.format(
                    R.string.timer_focus_notification_text,
                    TimerStore.focusLabel.value,
                )
            }

            TimerMode.pomodoro -> {
                if (finalRound) Strings.get(R.string.timer_finished_title) to Strings.get(R.string.timer_finished_text)
                else Strings.get(R.string.timer_focus_title) to Strings.get(R.string.timer_focus_text)
            }

            TimerMode.rest -> {
                Strings.get(R.string.timer_rest_title) to Strings.get(R.string.timer_rest_text)
            }
        }

        val notificationHelper = TimerStore.notificationHelper
        val isNotFocus = mode != TimerMode.focus
        // Pomodoro and rest share the pomodoro alarm flag; only focus uses the focus flag.
        val alarmEnabled =
            if (isNotFocus) ReminderPreferences.pomodoroAlarmEnabled else ReminderPreferences.focusAlarmEnabled

        if (alarmEnabled) {
            val pendingIntent =
                PendingIntent.getActivity(AppHelpers.getApplicationInstance(), 0, Intent(AppHelpers.getApplicationInstance(), MainActivity::class.java), 0x0C000000)

            // The alert goes to a separate channel with default sound, vibration and lights, and
            // clears itself when tapped.
            val builder = NotificationCompat.Builder(AppHelpers.getApplicationInstance(), "default_channel")
                .setSmallIcon(R.drawable.icon_scheduled_alarm)
                .setContentTitle(title)
                .setContentText(text)
                .setContentIntent(pendingIntent)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            builder.setAutoCancel(true)
            builder.setDefaults(Notification.DEFAULT_ALL)
            builder.setCategory(Notification.CATEGORY_ALARM)

            if (ContextCompat.checkSelfPermission(
                    AppHelpers.getApplicationInstance(), android.Manifest.permission.POST_NOTIFICATIONS
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                // Id 1002 differs from the countdown's 1001, so the alert stays alongside whatever
                // card replaces the countdown below.
                notificationHelper.notificationManager.notify(1002, builder.build())
            } else {
                if (Logger.enabled) AppLog.logger.d("POST_NOTIFICATIONS permission denied")
            }
        }

        // Reads the mode from the store again rather than using the mode captured above.
        if (TimerStore.currentMode.value == TimerMode.rest) {
            // Offer to start the next pomodoro once the rest is over.
            val pomodoroSecs = TimerStore.pomodoroMinutes.value * 60
            val totalSecs = TimerStore.currentRound.value * (TimerStore.pomodoroMinutes.value * 60)
            val rounds = TimerStore.currentRound.value

            if (ReminderPreferences.isPomodoroCountdownEnabled()) {
                val pendingIntent =
                    PendingIntent.getActivity(AppHelpers.getApplicationInstance(), 0, Intent(AppHelpers.getApplicationInstance(), MainActivity::class.java), 0x0C000000)

                val actionIntent = Intent(AppHelpers.getApplicationInstance(), NotificationReceiver::class.java)
                actionIntent.action = "life.enerjoy.alarm.START_COUNTDOWN"
                // Reuses the countdown view as a pomodoro card (isPomodoro true, isRest false)
                // that shows the full pomodoro length, with the start action and a label string in
                // the last argument.
                val views = NotificationHelper.buildCountdownViews(
                    pomodoroSecs, true, totalSecs, rounds, false, actionIntent, Strings.get(2131951931)
                )

                val builder = NotificationCompat.Builder(AppHelpers.getApplicationInstance(), "countdown_channel")
                    .setSmallIcon(R.drawable.icon_scheduled_alarm)
                    .setCustomContentView(views)
                    .setCustomBigContentView(views)
                    .setContentIntent(pendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                // Stays ongoing, unlike the completion card in the other branch, while it waits
                // for a start tap.
                builder.setOngoing(true)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setCategory(Notification.CATEGORY_ALARM)

                if (ContextCompat.checkSelfPermission(
                        AppHelpers.getApplicationInstance(), android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationHelper.notificationManager.notify(1001, builder.build())
                } else {
                    if (Logger.enabled) AppLog.logger.d("POST_NOTIFICATIONS permission denied")
                }
            }
        } else {
            // Rest is handled above, so showRounds is true only for a finished pomodoro and false
            // for focus.
            val showRounds = TimerStore.currentMode.value != TimerMode.focus
            val totalSecs = TimerStore.currentRound.value * (TimerStore.pomodoroMinutes.value * 60)
            val rounds = TimerStore.currentRound.value
            val maxRounds = TimerStore.maxRounds.value

            // Same flag rule as the tick loop: focus needs the focus countdown flag, a pomodoro
            // needs the pomodoro one.
            if ((!showRounds || ReminderPreferences.isPomodoroCountdownEnabled()) &&
                (showRounds || ReminderPreferences.isFocusCountdownEnabled())
            ) {
                val pendingIntent =
                    PendingIntent.getActivity(AppHelpers.getApplicationInstance(), 0, Intent(AppHelpers.getApplicationInstance(), MainActivity::class.java), 0x0C000000)

                // Builds the card directly from one of two layouts chosen by showRounds, instead
                // of through the shared countdown view builder.
                val views = RemoteViews(
                    AppHelpers.getApplicationInstance().packageName,
                    if (showRounds) 2131559126 else 2131559122,
                )
                if (showRounds) {
                    // Shows the round count next to the formatted total, e.g. round 3 with
                    // 25-minute pomodoros shows 3 beside the formatting of 4500 s.
                    views.setTextViewText(2131363205, "$rounds \u2022 ${TimeFormatter.formatSeconds(totalSecs)}".format())
                    // A non-final round and a final round get different labels; focus always gets
                    // the same label as a final round.
                    if (maxRounds != rounds) {
                        views.setTextViewText(2131362312, Strings.get(2131952443))
                    } else {
                        views.setTextViewText(2131362312, Strings.get(2131952435))
                    }
                } else {
                    views.setTextViewText(2131362312, Strings.get(2131952435))
                }

                val builder = NotificationCompat.Builder(AppHelpers.getApplicationInstance(), "countdown_channel")
                    .setSmallIcon(R.drawable.icon_scheduled_alarm)
                    .setCustomContentView(views)
                    .setCustomBigContentView(views)
                    .setContentIntent(pendingIntent)
                builder.setPriority(NotificationCompat.PRIORITY_HIGH)
                builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                builder.setCategory(Notification.CATEGORY_ALARM)
                // Not ongoing and cleared on tap, so this card, posted under id 1001, replaces the
                // ongoing countdown with one the user can dismiss.
                builder.setAutoCancel(true)

                if (ContextCompat.checkSelfPermission(
                        AppHelpers.getApplicationInstance(), android.Manifest.permission.POST_NOTIFICATIONS
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    notificationHelper.notificationManager.notify(1001, builder.build())
                } else {
                    if (Logger.enabled) AppLog.logger.d("POST_NOTIFICATIONS permission denied")
                }
            }
        }
    }
}
