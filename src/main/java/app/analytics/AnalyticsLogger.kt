package app.analytics

/** The analytics event logger (Firebase Analytics events). */
typealias AnalyticsLogger = analytics.EventLogger
