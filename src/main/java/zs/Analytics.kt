package zs

/** The app's event log (analytics events with parameters). */
typealias Analytics = analytics.EventLogger
