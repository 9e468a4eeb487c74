// Stand-in for a session task of the A/B-testing analytics SDK (not rebuilt here): kind 2 records
// the end of the session on the tracker.
package tasks

import abtesting.EventTracker

class TrackerTask(private val tracker: EventTracker?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) tracker?.track("session_end", null)
    }
}
