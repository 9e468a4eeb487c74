package app.logging

/** The scope the event tracker logs in (BrinoTor.scope). */
typealias AnalyticsLogger = kotlinx.coroutines.CoroutineScope
