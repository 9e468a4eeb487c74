package app.sync3

/** The sign-in step of a sync flow: waits for it and tells whether it succeeded. */
fun interface SyncLoginStep {
    suspend fun awaitResult(): Boolean
}
