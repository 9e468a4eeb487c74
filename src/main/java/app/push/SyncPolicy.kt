package app.push

/** Decides whether pushes may be synced with the server now. */
fun interface SyncPolicy {
    fun canSync(): Boolean
}
