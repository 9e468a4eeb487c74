package memory

import android.app.Activity
import android.app.Application
import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.os.Bundle
import remotestate.Updates

/**
 * Watches memory pressure for the app: once the first activity is created it registers itself for
 * the application's memory callbacks, then runs trimAction on low memory and tells trimLevel every
 * trim level.
 */
class MemoryWatcher : Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {

    companion object {
        /** The watcher AlarmApplication installed; null until then. */
        @JvmField
        var instance: MemoryWatcher? = null
    }

    var trimAction: (() -> Unit)? = null

    val trimLevel = Updates<Int>()

    private var registered = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (!registered) {
            registered = true
            activity.applicationContext.registerComponentCallbacks(this)
        }
    }

    override fun onTrimMemory(level: Int) {
        trimLevel.emit(level)
    }

    override fun onLowMemory() {
        trimAction?.invoke()
    }

    override fun onConfigurationChanged(newConfig: Configuration) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
