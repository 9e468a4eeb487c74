/*
 * Wraps the controller's suspending backup call so a caller can start it as its own coroutine.
 */
package app.sync3

class AlphaUpdateCoroutine(
    val syncProgressController: SyncProgressController,
    val variant: Int
) {
    suspend fun run() {
        syncProgressController.syncBackupSuspend()
    }
}
