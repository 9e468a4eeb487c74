package tracking

import analytics.AnalyticsHelper
import idinfo.IdError

/** Keeps the device ids the purchase and analytics code send, and reports failed lookups. */
object IdTracker {
    var lastIds: Map<String, String> = emptyMap()
        private set

    /** Drops the ids read before, so the next lookups read them again. */
    fun refresh() {
        lastIds = emptyMap()
    }

    /** Records the id [name] read as [id]; a failed lookup is logged as an analytics event. */
    fun report(error: IdError, id: String, name: String) {
        lastIds = lastIds + (name to id)
        if (error != IdError.None) AnalyticsHelper.logEvent("id_lookup_failed_$name")
    }
}
