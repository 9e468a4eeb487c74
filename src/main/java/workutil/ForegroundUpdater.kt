package workutil

/** Moves a running work item into the foreground (WorkManager's ForegroundUpdater). */
typealias ForegroundUpdater = androidx.work.ForegroundUpdater
