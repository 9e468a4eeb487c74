package app.mood

import kotlinx.coroutines.CoroutineScope
import reminder.NotificationReminders

/**
 * Reminder work run at the day change (kind 2, from TaskRunnable 27): the daily mood, completion and
 * review notifications are scheduled again for the new day.
 */
class MoodEffectSuspendLambda(private val kind: Int, private val arity: Int, completion: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        NotificationReminders.scheduleMoodNotification()
        NotificationReminders.scheduleCompleteNotification()
        NotificationReminders.scheduleReviewNotification()
    }
}
