package life.enerjoy.alarm.schedule.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.brinotor.logFirebaseEvent
import app.habit3.HabitRoutineRepository
import app.ui.common.updateWidget

class LargeWidgetProvider : AppWidgetProvider() {
    companion object {
        const val DEFAULT_TYPE = 0
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        // type 3 identifies the large widget; small uses 1, progress 2, weekly 4.
        val params = mapOf("type" to 3)
        "Widget_AddSuccess".logFirebaseEvent(params)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        // Asks for 6 pending habits per instance; a null context or id array skips the update.
        appWidgetIds?.forEach { appWidgetId ->
            context?.updateWidget(appWidgetId, appWidgetManager, HabitRoutineRepository.getPendingHabits(6))
        }
    }
}
