/*
 * Counts started activities to tell when the app comes to the foreground and, on that first start,
 * decides whether to show the affirmation popup. The popup is shown only for MainActivity, only
 * once the main page has been viewed at least once, and only while isEnableCache is on and the
 * last shown time does not block it. In single-display mode, a popup already shown today blocks it
 * until the calendar day changes; with isMultipleDisplaysCache on, it is blocked only within one
 * hour on the same day, so a popup shown at 09:00 blocks a return at 09:30 but not one at 10:30.
 */
package affirmation

import android.app.Activity
import android.app.Application
import android.os.Bundle
import debug.DebugFlags
import app.dialog.BaseDialogFragment
import life.enerjoy.alarm.main.MainActivity
import app.util3.AppInfo
import app.util3.DateUtils
import app.util3.Logger2
import app.dialog.BaseDialogFragment.Companion.show2

class StartedActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Incremented on every start and decremented on stop, never below zero; the value 1 marks the
     * move from background to foreground.
     */
    var startedCount: Int = 0

    public override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
    }

    public override fun onActivityDestroyed(activity: Activity) {
    }

    public override fun onActivityPaused(activity: Activity) {
    }

    public override fun onActivityResumed(activity: Activity) {
    }

    public override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {
    }

    public override fun onActivityStarted(activity: Activity) {
        val num = startedCount + 1
        startedCount = num
        if (DebugFlags.enabled) {
            Logger2.logger
        }
        // Later starts while another activity is still started never show the popup.
        if (startedCount == 1) {
            val discoverItem = activity as? MainActivity
            // A non-MainActivity first start shows nothing, with or without debug logging.
            if (discoverItem == null) {
                if (DebugFlags.enabled) {
                    Logger2.logger
                    return
                }
            } else {
                val a = AffirmationSettings
                val hasUsage = AppInfo.mainPageViewedCount > 0
                var zAnd: Boolean
                val property2 = AffirmationSettings.properties
                // properties[4] is isMultipleDisplaysCache and properties[1] is
                // lastDialogShownTime; these indexes must match the array in AffirmationSettings.
                if (AffirmationSettings.multipleDisplaysCachePref.getValue(a, property2[4])) {
                    zAnd = DateUtils.isSameDay(System.currentTimeMillis(), AffirmationSettings.lastDialogShownTimePref.getValue(a, property2[1]))
                    // 3600000 ms is one hour; abs also counts a stored time up to an hour in the
                    // future as recent.
                    zAnd = zAnd && kotlin.math.abs(System.currentTimeMillis() - AffirmationSettings.lastDialogShownTimePref.getValue(a, property2[1])) <= 3600000L
                } else {
                    zAnd = DateUtils.isSameDay(System.currentTimeMillis(), AffirmationSettings.lastDialogShownTimePref.getValue(a, property2[1]))
                }
                if (hasUsage && !zAnd && AffirmationSettings.enableCachePref.getValue(a, property2[2])) {
                    AffirmationFragment().show2()
                }
            }
        }
    }

    public override fun onActivityStopped(activity: Activity) {
        val num = startedCount
        // Keeps the count from going negative when a stop arrives without a counted start.
        if (num == 0) {
            return
        }
        startedCount = num - 1
    }
}
