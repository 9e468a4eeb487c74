/*
 * Draws the large habit-list widget: on each update request it asks HabitRoutineRepository for up
 * to six pending habits per widget id and renders them with HabitListWidgets and the large layout.
 * Adding the first instance logs Widget_AddSuccess.
 */
package life.enerjoy.alarm.schedule.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.brinotor.logFirebaseEvent
import app.habit3.HabitRoutineRepository
import app.ui2.HabitListWidgets
import app.ui2.WidgetHabitData
import life.enerjoy.alarm.R

class LargeWidgetProvider : AppWidgetProvider() {
    companion object {
        const val DEFAULT_TYPE = 0

        /** Draws the large widget [appWidgetId]: up to six of today's habits. */
        fun updateLargeWidget(context: Context, appWidgetId: Int, manager: AppWidgetManager?, habits: List<WidgetHabitData>) {
            HabitListWidgets.update(context, appWidgetId, manager, R.layout.widget_habit_large, 6, habits, "large_widget")
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Type 3 marks the large widget; the small, progress and weekly providers send 1, 2 and 4.
        val params = mapOf("type" to 3)
        "Widget_AddSuccess".logFirebaseEvent(params)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // A null id array or context draws nothing; habits are fetched afresh for every id.
        appWidgetIds?.forEach { appWidgetId ->
            context?.let { updateLargeWidget(it, appWidgetId, appWidgetManager, HabitRoutineRepository.getPendingHabits(6)) }
        }
    }
}
