package life.enerjoy.alarm.schedule.widget

import android.content.Context
import app.coroutine.ActionHandler
import app.ui2.PunchScreen
import app.ui2.WidgetManager

class MemeMediumWidgetReceiver : ActionHandler() {
  override fun createWidget() = PunchScreen()

  override fun onDisabled(context: Context?) {
    super.onDisabled(context)
    // Runs when the first instance is added and after the last is removed.
    WidgetManager.instance.launchUpdate()
  }

  override fun onEnabled(context: Context?) {
    super.onEnabled(context)
    WidgetManager.instance.launchUpdate()
  }
}
