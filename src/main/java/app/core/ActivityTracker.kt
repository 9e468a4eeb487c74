package app.core

import android.app.Activity
import android.app.Application
import android.os.Bundle
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Counts the started activities of the app and tells its listeners when the app comes to the
 * foreground (first activity started) or goes to the background (last one stopped).
 */
object ActivityTracker : Application.ActivityLifecycleCallbacks {

    /** Hears the app's foreground/background changes. */
    interface Listener {
        fun onForeground(activity: Activity) {}

        fun onBackground(activity: Activity) {}
    }

    val listeners = CopyOnWriteArrayList<Listener>()

    var startedCount = 0
        private set

    val isForeground: Boolean
        get() = startedCount > 0

    override fun onActivityStarted(activity: Activity) {
        startedCount++
        if (startedCount == 1) {
            listeners.forEach { it.onForeground(activity) }
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0) startedCount--
        if (startedCount == 0) {
            listeners.forEach { it.onBackground(activity) }
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
