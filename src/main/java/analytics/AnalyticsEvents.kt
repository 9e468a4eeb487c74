package analytics

/** Logs an analytics event with its parameters (AnalyticsHelper.logEvent). */
fun logEvent(name: String, params: Map<String, Any?>) = AnalyticsHelper.logEvent(name, params)
