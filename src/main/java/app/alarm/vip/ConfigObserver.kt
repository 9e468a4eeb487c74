/*
 * Observer used by the VIP manager that either restarts a background task once the VIP config
 * download lands or records a subscription analytics attribute.
 */
package app.alarm.vip

import analytics.AnalyticsHelper
import androidx.lifecycle.Observer
import app.ui.callbacks.StartupTask
import app.util3.Logger2
import debug.DebugFlags
import download.DataEvent
import download.StringEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kind 0 observes download events for the VIP config file; any other kind observes the subscription state.
class ConfigObserver(private val kind: Int) : Observer<Any?> {

    override fun onChanged(t: Any?) {
        if (kind == 0) {
            // Any value that is not a DataEvent throws ClassCastException; only a StringEvent
            // whose path matches continues.
            val dataEvent: DataEvent = t as DataEvent
            if (dataEvent is StringEvent) {
                val path = (dataEvent as StringEvent).path
                // The path is recomputed from the current locale, so a locale change between
                // request and completion means no match.
                if (path == AlarmVipManager.getConfigPath()) {
                    if (DebugFlags.loggingEnabled) {
                        Logger2.tag("ALMDataManager")
                    }
                    CoroutineScope(Dispatchers.IO).launch { StartupTask(15).run() }
                }
            }
        } else {
            // Expects a Boolean; false does nothing, and only true sends the if_subscribe
            // attribute.
            val bool = t as Boolean
            if (bool) {
                AnalyticsHelper.trackAttributes(mapOf(Pair("if_subscribe", true)))
            }
        }
    }
}
