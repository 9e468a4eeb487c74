/*
 * Refreshes the habit widgets: it loads the weekly summary, publishes it to WidgetManager's
 * refreshState, redraws both Glance widgets and schedules one delayed MemeWidgetUpdateWorker run
 * whose delay depends on the streak status. Pending widget work is cancelled before each new
 * publish. Scheduling reads refreshState after the emit, so the delay follows the state just
 * published.
 */
package app.ui2

import androidx.glance.appwidget.updateAll
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import app.habit3.HabitRoutineRepository
import app.streak.PunchMode
import app.streak.toWidgetData
import java.time.Duration
import java.time.LocalTime
import life.enerjoy.alarm.app.AlarmApplication
import life.enerjoy.alarm.schedule.widget.MemeWidgetUpdateWorker

/** The widget state holder the lambda names: WidgetManager. */
private typealias InstanceHolder = WidgetManager

class WidgetRefreshAction(
    private val resetOnStart: Boolean,
    private val stopWhenDone: Boolean,
    private val primaryJob: WidgetScreen,
    private val application: AlarmApplication,
    private val secondaryJob: PunchScreen
) {

    /**
     * With resetOnStart false, the state is cleared to null and nothing is redrawn or scheduled.
     * Otherwise, when stopWhenDone is set, a non-null summary with the same bounds as the current
     * state ends the call early. A null summary does not end the call; it is emitted as null.
     */
    suspend operator fun invoke() {
        if (!resetOnStart) {
            InstanceHolder.cancelWidgetUpdateWork()
            InstanceHolder.refreshState.emit(null)
            return
        }

        val summary = HabitRoutineRepository.loadWeeklySummary()
        if (summary != null && summary.hasSameBounds(InstanceHolder.refreshState.value) && stopWhenDone) {
            return
        }

        InstanceHolder.cancelWidgetUpdateWork()
        // Each emit flips interrupted relative to the current state. A null current state counts
        // as false, so the first summary is emitted with interrupted true.
        InstanceHolder.refreshState.emit(
            summary?.copy(interrupted = !(InstanceHolder.refreshState.value?.interrupted ?: false))
        )

        primaryJob.updateAll(application)
        secondaryJob.updateAll(application)

        InstanceHolder.scheduleMemeWidgetUpdateWorkIfNeeded()
    }

    private fun InstanceHolder.scheduleMemeWidgetUpdateWorkIfNeeded() {
        val appInstance = AlarmApplication.instance
        val workManager = WorkManager.getInstance(appInstance)
        // NewUser returns from the whole method, so no work is enqueued.
        val delay = when (refreshState.value.toWidgetData().status) {
            PunchMode.NewUser -> return
            PunchMode.InStreakNotPunchIn -> {
                val currentTime = LocalTime.now()
                // Waits until the next 12:00, 16:00 or 21:00 slot. After 21:00 the target is
                // midnight, which gives a negative duration, so a day is added: at 22:30 the delay
                // is -22h30m + 24h = 1h30m.
                Duration.between(
                    currentTime,
                    when {
                        currentTime.hour < 12 -> LocalTime.of(12, 0)
                        currentTime.hour < 16 -> LocalTime.of(16, 0)
                        currentTime.hour < 21 -> LocalTime.of(21, 0)
                        else -> LocalTime.of(0, 0)
                    }
                ).let {
                    if (it.isNegative || it.isZero) {
                        it.plusDays(1)
                    } else {
                        it
                    }
                }
            }
            PunchMode.InStreakPunchedIn -> Duration.ofHours(5)
            PunchMode.BrokenStreakDay1To3, PunchMode.BrokenStreakDay4To6, PunchMode.BrokenStreakDay7To13, PunchMode.BrokenStreakDay14 -> {
                Duration.ofHours(10)
            }
        }
        val request = OneTimeWorkRequestBuilder<MemeWidgetUpdateWorker>()
            .setInitialDelay(delay)
            .build()
        // REPLACE keeps one pending run under this name, so enqueueing again drops the earlier
        // request.
        workManager.enqueueUniqueWork(
            "meplus-meme-widget-update-work",
            ExistingWorkPolicy.REPLACE,
            request
        )
    }

}
