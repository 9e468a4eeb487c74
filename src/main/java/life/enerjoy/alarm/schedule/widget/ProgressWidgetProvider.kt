/*
 * Draws the progress widget: for each widget id it fetches up to three pending habits and a
 * progress value, then renders them through HabitListWidgets with the progress layout. Adding the
 * first instance logs Widget_AddSuccess with type 2.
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

class ProgressWidgetProvider : AppWidgetProvider() {
    companion object {
        const val DEFAULT_TYPE = 0

        /** Draws the progress widget [appWidgetId]: today's done share and up to three habits. */
        fun updateProgressWidgets(context: Context, appWidgetId: Int, manager: AppWidgetManager?, habits: List<WidgetHabitData>, progress: Float) {
            // Same call as the list widgets, plus the extra progress argument.
            HabitListWidgets.update(context, appWidgetId, manager, R.layout.widget_habit_progress, 3, habits, "progress_widget", progress)
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val params = mapOf("type" to 2)
        "Widget_AddSuccess".logFirebaseEvent(params)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Null ids or context draw nothing; the progress value passed in comes from
        // getStreakLength().
        appWidgetIds?.forEach { appWidgetId ->
            context?.let { updateProgressWidgets(
                it,
                appWidgetId,
                appWidgetManager,
                HabitRoutineRepository.getPendingHabits(3),
                HabitRoutineRepository.getStreakLength()
            ) }
        }
    }
}
