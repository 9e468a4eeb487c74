package sync

/** The sync of local changes (HabitSyncManager). */
typealias SyncManager = app.sync.HabitSyncManager
