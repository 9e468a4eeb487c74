package app.analytics

/** An event with its parameters (the first commit's Firebase report of the sync steps). */
fun sendSmartFirebaseCrashlytics(event: String, data: Map<String, Any?>) = Tracker.track(event, data)
