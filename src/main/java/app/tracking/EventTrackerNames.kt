package app.tracking

import analytics.AnalyticsHelper

/** Logs the analytics event [name]. */
fun life.enerjoy.alarm.app.track.EventTracker.track(name: String) = AnalyticsHelper.logEvent(name)
