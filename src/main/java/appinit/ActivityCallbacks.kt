package appinit

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.core.WeakHolder
import app.util3.Logger2
import java.lang.ref.WeakReference

/**
 * Activity lifecycle callbacks AlarmApplication registers. kind 1 keeps the foreground activity in
 * WeakHolder.instance (dialogs are shown on it); kind 0 writes the activity lifecycle to the debug log.
 */
class ActivityCallbacks(@JvmField val kind: Int) : Application.ActivityLifecycleCallbacks {

    private fun track(activity: Activity) {
        if (kind == 1 && activity is FragmentActivity) {
            WeakHolder.instance = WeakReference(activity)
        }
    }

    private fun log(activity: Activity, event: String) {
        if (kind == 0) {
            Logger2.forTag("ActivityLifecycle").d(activity.javaClass.simpleName + " " + event)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        track(activity)
        log(activity, "created")
    }

    override fun onActivityStarted(activity: Activity) {
        log(activity, "started")
    }

    override fun onActivityResumed(activity: Activity) {
        track(activity)
        log(activity, "resumed")
    }

    override fun onActivityPaused(activity: Activity) {
        log(activity, "paused")
    }

    override fun onActivityStopped(activity: Activity) {
        log(activity, "stopped")
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (kind == 1 && WeakHolder.instance?.get() === activity) {
            WeakHolder.instance = null
        }
        log(activity, "destroyed")
    }
}
