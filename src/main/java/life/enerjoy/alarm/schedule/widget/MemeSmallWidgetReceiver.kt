/*
 * Glance receiver that renders WidgetScreen. Adding the first instance and removing the last one
 * both call WidgetManager.launchUpdate, the same call in both cases.
 */
package life.enerjoy.alarm.schedule.widget

import android.content.Context
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetReceiver
import app.ui2.WidgetManager
import app.ui2.WidgetScreen

class MemeSmallWidgetReceiver : GlanceAppWidgetReceiver() {
  override val glanceAppWidget: GlanceAppWidget = WidgetScreen()

  override fun onDisabled(context: Context?) {
    super.onDisabled(context)
    WidgetManager.launchUpdate()
  }

  override fun onEnabled(context: Context?) {
    super.onEnabled(context)
    WidgetManager.launchUpdate()
  }
}
