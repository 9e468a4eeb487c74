package life.enerjoy.alarm.schedule.widget

import android.content.Context
import app.coroutine.ActionHandler
import app.ui2.WidgetManager
import app.ui2.WidgetScreen

class MemeSmallWidgetReceiver : ActionHandler() {
  override fun createWidget() = WidgetScreen()

  override fun onDisabled(context: Context?) {
    super.onDisabled(context)
    WidgetManager.instance.launchUpdate()
  }

  override fun onEnabled(context: Context?) {
    super.onEnabled(context)
    WidgetManager.instance.launchUpdate()
  }
}
