/*
 * Refreshes the widgets whenever the system locale changes; every other broadcast this receiver
 * gets is ignored.
 */
package life.enerjoy.alarm.schedule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.ui2.WidgetManager

class LocaleChangeReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == Intent.ACTION_LOCALE_CHANGED) {
            WidgetManager.launchUpdate()
        }
    }
}
