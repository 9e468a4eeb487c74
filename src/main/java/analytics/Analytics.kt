package analytics

/** Analytics events with named parameters. */
typealias Analytics = AnalyticsUtils
