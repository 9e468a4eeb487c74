package app.webbridge

import analytics.AnalyticsHelper
import app.brinotor.BrinoTor

/**
 * Reports an event a web page sent through WebPageBridge. kind 0 (reportEvent) goes to the
 * custom tracker, kind 1 (reportTSEvent) to the analytics SDK.
 */
class EventReportTask(private val event: String, private val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> BrinoTor.trackEvent(event, null)
            else -> AnalyticsHelper.logEvent(event)
        }
    }
}
