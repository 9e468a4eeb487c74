package handlers

import app.session.LoginState
import app.sync.HabitSyncManager

/**
 * Observers of HabitSyncManager: kind 2 the login state (a login starts a sync), kind 3 the data
 * migration flag (a finished migration starts a sync), kind 4 the sync token that applying a pulled
 * page of processes leaves (stored for the next pull).
 */
class SyncHandler(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            2 -> if (value == LoginState.Login) HabitSyncManager.startSync(false)
            3 -> if (value == true) HabitSyncManager.startSync(false)
            4 -> HabitSyncManager.onProcessTokenPulled((value as Number).toLong())
            else -> throw IllegalArgumentException("Unknown kind $kind")
        }
    }
}
