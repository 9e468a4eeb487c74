/*
 * On the widget update alarm broadcast, starts a widget refresh through WidgetManager and then
 * schedules the next update alarm; any other intent is ignored.
 */
package life.enerjoy.alarm.schedule.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui2.WidgetManager

class WidgetUpdateAlarmReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == "life.enerjoy.alarm.schedule.widget.ACTION_WIDGET_UPDATE_ALARM") {
            WidgetManager.startRefresh(false)
            WidgetManager.scheduleNextUpdateAlarm()
        }
    }
}
