// Stand-in for the Facebook SDK's ANR detector (analytics SDK not rebuilt here): it looks at the
// processes in error state and keeps the last report of this app's process; nothing is uploaded.
package monitor

import android.app.ActivityManager
import android.os.Process

object ProcessMonitor {
    /** The short message of the last "not responding" state seen for this process, if any. */
    @Volatile
    var lastReport: String? = null
        private set

    @JvmStatic
    fun check(activityManager: ActivityManager) {
        val states = activityManager.processesInErrorState ?: return
        for (state in states) {
            if (state.pid == Process.myPid() && state.condition == ActivityManager.ProcessErrorStateInfo.NOT_RESPONDING) {
                lastReport = state.shortMsg
            }
        }
    }
}
