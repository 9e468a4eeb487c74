package sync

/** The state of a sync run: done when it finished, isFailed when it ended with an error. */
data class SyncNetworkStatus(val done: Boolean, val isFailed: Boolean)
