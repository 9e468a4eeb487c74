package app.logging

/** The analytics event log (analytics.EventLogger). */
typealias EventLogger = analytics.EventLogger
