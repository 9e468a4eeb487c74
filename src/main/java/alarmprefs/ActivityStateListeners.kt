package alarmprefs

import android.app.Activity
import app.core.ActivityTracker
import app.habit3.HabitRoutineRepository
import app.push.PushSyncManager
import app.sync.HabitSyncManager

/**
 * Listeners of the app's foreground/background changes that AlarmApplication adds to
 * ActivityTracker; kind 0 syncs the account data when the app comes to the foreground, kind 1
 * refreshes the widgets when it goes to the background, kind 2 syncs the scheduled pushes on
 * coming to the foreground.
 */
class ActivityStateListeners(@JvmField val kind: Int) : ActivityTracker.Listener {

    override fun onForeground(activity: Activity) {
        when (kind) {
            0 -> HabitSyncManager.checkAndSync()
            2 -> PushSyncManager.refreshPushes()
        }
    }

    override fun onBackground(activity: Activity) {
        if (kind == 1) {
            HabitRoutineRepository.notifyDataChanged()
        }
    }
}
