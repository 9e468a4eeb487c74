package app.sync

import life.enerjoy.alarm.schedule.db.RoomAction

/** Queues a local change for the server (HabitSyncManager.pushAction). */
object PusherRequestPair {
    /** Pushes [action]; [push] also asks for a refresh afterwards. */
    fun sendAction(action: RoomAction, push: Boolean) = HabitSyncManager.pushAction(action, push)
}
