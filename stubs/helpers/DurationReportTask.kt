// Stand-in for a session task of the A/B-testing analytics SDK (not rebuilt here): records the
// session length in milliseconds on the tracker.
package helpers

import abtesting.EventTracker

class DurationReportTask(private val tracker: EventTracker?, private val durationMillis: Long) : Runnable {
    override fun run() {
        tracker?.track("session_length", mapOf("duration" to durationMillis))
    }
}
