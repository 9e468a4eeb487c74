/*
 * Draws the weekly habit widget: on each update it reads the week's habits from
 * HabitRoutineRepository for every widget id and hands a copy to AppUtils.updateWeeklyWidget. Its
 * companion holds the seven day-view ids and two seven-letter day headers. Adding the first
 * instance logs Widget_AddSuccess with type 4.
 */
package life.enerjoy.alarm.schedule.widget

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.Context
import app.brinotor.logFirebaseEvent
import app.habit3.HabitRoutineRepository
import app.ui2.WeekHabitData
import app.util2.AppUtils
import life.enerjoy.alarm.R

class WeeklyWidgetProvider : AppWidgetProvider() {
    companion object {
        @JvmField
        val DAY_VIEW_IDS = intArrayOf(
            R.id.day1View, R.id.day2View, R.id.day3View, R.id.day4View, R.id.day5View, R.id.day6View, R.id.day7View,
        )

        /**
         * Both letter arrays have seven entries, matching DAY_VIEW_IDS; one starts the week on
         * Sunday, the other on Monday.
         */
        @JvmField
        val SUNDAY_FIRST_LETTERS = arrayOf("S", "M", "T", "W", "T", "F", "S")

        @JvmField
        val MONDAY_FIRST_LETTERS = arrayOf("M", "T", "W", "T", "F", "S", "S")

        /** Draws the weekly widget [appWidgetId] from this week's habits (AppUtils.updateWeeklyWidget). */
        fun updateWeeklyWidget(context: Context, appWidgetId: Int, manager: AppWidgetManager?, habits: List<WeekHabitData>) {
            // ArrayList(habits) copies the list into a new ArrayList for AppUtils.
            AppUtils.updateWeeklyWidget(context, appWidgetId, manager, ArrayList(habits))
        }
    }

    override fun onEnabled(context: Context?) {
        super.onEnabled(context)
        val params = mapOf("type" to 4)
        "Widget_AddSuccess".logFirebaseEvent(params)
    }

    override fun onUpdate(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        super.onUpdate(context, appWidgetManager, appWidgetIds)
        appWidgetIds?.forEach { appWidgetId ->
            context?.let { updateWeeklyWidget(it, appWidgetId, appWidgetManager, HabitRoutineRepository.getWeekHabits()) }
        }
    }
}
