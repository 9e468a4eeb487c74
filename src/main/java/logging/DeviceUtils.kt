package logging

import analytics.AnalyticsHelper

/** Logs of what the user saw on the device. */
object DeviceUtils {
    /** Logs that the screen [event] names was viewed. */
    fun log(event: String) = AnalyticsHelper.logEvent(event)
}
