package sdkinit

import analytics.AnalyticsHelper
import app.crash.ConfigSource
import app.handler.ExecutorHolder

/**
 * Starts the analytics / A-B testing SDK (AnalyticsHelper); onReady runs after its start-up tasks.
 * As a ConfigSource it has the current A/B topic attached to crash reports.
 */
object SdkInitializer : ConfigSource {

    @Volatile
    var initialized = false
        private set

    fun init(onReady: () -> Unit) {
        if (initialized) return
        initialized = true
        AnalyticsHelper.initialize()
        ExecutorHolder.execute(Runnable { onReady() })
    }
}
