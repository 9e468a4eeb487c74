/*
 * Draws the small habit-list widget: per widget id it fetches up to three pending habits and
 * renders them through HabitListWidgets with the small layout, the same path as the large widget
 * with a lower cap. Adding the first instance logs Widget_AddSuccess.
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

class SmallWidgetProvider : AppWidgetProvider() {
    companion object {
        const val DEFAULT_TYPE = 0

        /** Draws the small widget [appWidgetId]: up to three of today's habits. */
        fun updateSmallWidget(context: Context, appWidgetId: Int, manager: AppWidgetManager?, habits: List<WidgetHabitData>) {
            HabitListWidgets.update(context, appWidgetId, manager, R.layout.widget_habit_small, 3, habits, "small_widget")
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // Type 1 marks the small widget in the add event.
        val params = mapOf("type" to 1)
        "Widget_AddSuccess".logFirebaseEvent(params)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Null ids or context draw nothing; each id makes its own getPendingHabits(3) call.
        appWidgetIds?.forEach { appWidgetId ->
            context?.let { updateSmallWidget(it, appWidgetId, appWidgetManager, HabitRoutineRepository.getPendingHabits(3)) }
        }
    }
}
