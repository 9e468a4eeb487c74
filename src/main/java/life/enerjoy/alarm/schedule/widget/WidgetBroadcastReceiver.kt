/*
 * Handles the widget-click broadcast: it marks today's record for the given habit as done or not
 * done, saves it and notifies the repository.
 */
package life.enerjoy.alarm.schedule.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.brinotor.logFirebaseEvent
import app.habit3.HabitRoutineRepository
import app.util3.DateUtils
import kotlin.math.max

class WidgetBroadcastReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent != null && intent.action == "life.enerjoy.alarm.schedule.ACTION_WIDGET_CLICKED") {
            // A missing habitId extra reads as -1; if getRecord finds no record, nothing changes.
            val habitId = intent.getLongExtra("habitId", -1)
            val finished = intent.getBooleanExtra("finished", false)
            if (finished) {
                "Widget_Task_Clicked".logFirebaseEvent()
            }
            HabitRoutineRepository.getRecord(DateUtils.getTodayIndex(), habitId)?.let {
                // Finishing sets status 1 and raises progress to at least the target (progress 2
                // with target 5 becomes 5, while 7 stays 7); unfinishing sets 0 and keeps
                // progress.
                val updatedRecord = it.copy(
                    statusCode = if (finished) 1 else 0,
                    goalProcess = if (finished) max(it.goalProcess, it.goalTarget) else it.goalProcess,
                )
                HabitRoutineRepository.updateRecord(updatedRecord)
                HabitRoutineRepository.notifyDataChanged()
            }
        }
    }
}
