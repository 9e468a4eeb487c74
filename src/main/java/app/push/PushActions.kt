package app.push

/** Push actions. Kind 12: syncs the pushes with the push server (PushSyncManager.refreshPushes). */
class PushActions(private val kind: Int) : () -> Unit {
    override fun invoke() {
        if (kind == 12) PushSyncManager.refreshPushes()
    }
}
