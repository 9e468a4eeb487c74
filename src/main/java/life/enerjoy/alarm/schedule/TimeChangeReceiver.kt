/*
 * Reacts to date, clock and time-zone broadcasts by rescheduling the habit routines' midnight
 * refresh and then refreshing widgets. A null intent or any other action does nothing, since the
 * list holds no null.
 */
package life.enerjoy.alarm.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.habit3.HabitRoutineRepository
import app.ui2.WidgetManager

class TimeChangeReceiver : BroadcastReceiver() {
    private val timeChangeActions : List<String> = listOf(
        Intent.ACTION_DATE_CHANGED,
        Intent.ACTION_TIME_CHANGED,
        Intent.ACTION_TIMEZONE_CHANGED
    )
    override fun onReceive(context: Context?, intent: Intent?) {
        if (timeChangeActions.contains(intent?.action)) {
            HabitRoutineRepository.scheduleMidnightRefresh()
            WidgetManager.launchUpdate()
        }
    }
}
