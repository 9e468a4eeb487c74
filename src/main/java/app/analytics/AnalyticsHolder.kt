/*
 * Hands out one FirebaseAnalytics instance for the process. The instance is created on first
 * access from the default FirebaseApp's application context, using double-checked locking on lock.
 */
package app.analytics

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics

object AnalyticsHolder {
    val lock = Any()

    /**
     * Volatile, so a thread that skips the synchronized block still sees the fully published
     * instance.
     */
    @Volatile
    var analytics: FirebaseAnalytics? = null

    val firebaseAnalytics: FirebaseAnalytics
        get() {
            if (analytics == null) {
                synchronized(lock) {
                    if (analytics == null) {
                        // FirebaseApp.getInstance() throws IllegalStateException if the default
                        // app has not been initialized yet.
                        val firebaseApp = FirebaseApp.getInstance()
                        analytics = FirebaseAnalytics.getInstance(firebaseApp.applicationContext)
                    }
                }
            }
            return analytics!!
        }
}
