package analytics

import abtesting.EventTracker

/** When the analytics session started (elapsedRealtime). */
val AnalyticsHelper.sessionStartTime: Long get() = startTime

/** The SDK's event tracker, or null before the SDK started. */
val AnalyticsHelper.tracker: EventTracker? get() = sdk?.eventTracker()
