package bundlesize

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/**
 * Logs how big the saved instance state of each activity (and, with fragmentLogger, each fragment)
 * is, to find states that come near the binder transaction limit. formatter describes a bundle,
 * logger writes the description; nothing is logged while logging is off.
 */
class BundleSizeLogger(
    private val formatter: (String, Bundle) -> String,
    private val logger: (String) -> Unit,
) : Application.ActivityLifecycleCallbacks {

    companion object {
        /** The logger AlarmApplication installed; null until then. */
        @JvmField
        var instance: BundleSizeLogger? = null
    }

    /** Logs the saved state of fragments of FragmentActivities. */
    inner class FragmentLogger : FragmentManager.FragmentLifecycleCallbacks() {
        var logging = false

        override fun onFragmentSaveInstanceState(fm: FragmentManager, f: Fragment, outState: Bundle) {
            if (logging) {
                logger(formatter(f.javaClass.simpleName, outState))
            }
        }
    }

    var logging = false

    val fragmentLogger: FragmentLogger? = FragmentLogger()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        val fragments = fragmentLogger
        if (activity is FragmentActivity && fragments != null) {
            activity.supportFragmentManager.registerFragmentLifecycleCallbacks(fragments, true)
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        if (logging) {
            logger(formatter(activity.javaClass.simpleName, outState))
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        val fragments = fragmentLogger
        if (activity is FragmentActivity && fragments != null) {
            activity.supportFragmentManager.unregisterFragmentLifecycleCallbacks(fragments)
        }
    }

    override fun onActivityStarted(activity: Activity) {}

    override fun onActivityResumed(activity: Activity) {}

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}
}
