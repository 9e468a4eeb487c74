// Stand-in for the ad SDK's activity monitor (ads are not part of this build): it counts the
// resumed activities only; nothing is shown or loaded.
package adsession

import android.app.Activity
import android.app.Application
import android.os.Bundle

class AdActivityMonitor : Application.ActivityLifecycleCallbacks {
    var resumedCount = 0
        private set

    override fun onActivityResumed(activity: Activity) {
        resumedCount++
    }

    override fun onActivityPaused(activity: Activity) {
        if (resumedCount > 0) resumedCount--
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
