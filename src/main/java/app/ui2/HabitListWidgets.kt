package app.ui2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.RemoteViews
import life.enerjoy.alarm.R
import life.enerjoy.alarm.main.MainActivity
import life.enerjoy.alarm.schedule.widget.WidgetBroadcastReceiver

/**
 * Draws the habit-list widgets (small, progress and large): one row per habit with a done mark,
 * an empty note when there is no habit, and a tap that opens the app from [from]. A tap on a
 * row's mark finishes (or reopens) that habit for today.
 */
object HabitListWidgets {
    private val ROW_IDS = intArrayOf(R.id.widget_row_1, R.id.widget_row_2, R.id.widget_row_3, R.id.widget_row_4, R.id.widget_row_5, R.id.widget_row_6)
    private val CHECK_IDS = intArrayOf(R.id.widget_row_1_check, R.id.widget_row_2_check, R.id.widget_row_3_check, R.id.widget_row_4_check, R.id.widget_row_5_check, R.id.widget_row_6_check)
    private val NAME_IDS = intArrayOf(R.id.widget_row_1_name, R.id.widget_row_2_name, R.id.widget_row_3_name, R.id.widget_row_4_name, R.id.widget_row_5_name, R.id.widget_row_6_name)

    /** Fills [layout]'s [rows] rows from [habits]; a [progress] in 0..1 also sets the progress bar. */
    fun update(
        context: Context,
        appWidgetId: Int,
        manager: AppWidgetManager?,
        layout: Int,
        rows: Int,
        habits: List<WidgetHabitData>,
        from: String,
        progress: Float? = null,
    ): RemoteViews {
        val views = RemoteViews(context.packageName, layout)
        views.setViewVisibility(R.id.widget_empty, if (habits.isEmpty()) View.VISIBLE else View.GONE)
        for (i in 0 until rows) {
            val habit = habits.getOrNull(i)
            if (habit == null) {
                views.setViewVisibility(ROW_IDS[i], View.GONE)
            } else {
                views.setViewVisibility(ROW_IDS[i], View.VISIBLE)
                views.setTextViewText(NAME_IDS[i], habit.name)
                views.setImageViewResource(CHECK_IDS[i], if (habit.isDone) R.drawable.widget_check_done else R.drawable.widget_check_todo)
                // A tap on the mark toggles the habit for today (WidgetBroadcastReceiver).
                val toggle = Intent(context, WidgetBroadcastReceiver::class.java)
                    .setAction("life.enerjoy.alarm.schedule.ACTION_WIDGET_CLICKED")
                    .putExtra("habitId", habit.habitId)
                    .putExtra("finished", !habit.isDone)
                views.setOnClickPendingIntent(
                    CHECK_IDS[i],
                    PendingIntent.getBroadcast(context, habit.habitId.hashCode(), toggle, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
                )
            }
        }
        if (progress != null) {
            val percent = (progress.coerceIn(0f, 1f) * 100).toInt()
            views.setProgressBar(R.id.widget_progress_bar, 100, percent, false)
            views.setTextViewText(R.id.widget_progress_text, "$percent%")
        }
        // MainActivity routes a tap under from "widget" and logs the widget kind as its type.
        val intent = Intent(context, MainActivity::class.java).putExtra("from", "widget").putExtra("type", from)
        views.setOnClickPendingIntent(
            R.id.widget_root,
            PendingIntent.getActivity(context, from.hashCode(), intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE),
        )
        manager?.updateAppWidget(appWidgetId, views)
        return views
    }
}
