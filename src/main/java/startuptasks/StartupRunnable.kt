package startuptasks

import app.habit3.HabitRoutineRepository
import app.push.PushSyncManager

/**
 * Start-up work AlarmApplication runs on BackgroundExecutor: kind 8 runs the habit data migrations,
 * kind 10 syncs the scheduled pushes with the server.
 */
class StartupRunnable(@JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            8 -> HabitRoutineRepository.runMigrations()
            10 -> PushSyncManager.refreshPushes()
        }
    }
}
