package app.sync3

import androidx.lifecycle.Observer
import app.barcode.BarcodeWriter
import app.sync3.SyncResultCallback as SyncResultHandler
import app.session.AccountManager
import app.sync.HabitSyncManager
import app.sync.ServerApi
import app.util3.Logger2
import debug.DebugFlags
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

/** Main sync flow coroutine. */
class SyncFlowCoroutine(
    /** Holding sync progress controller instance. */
    private val controller: SyncProgressController,
    private val onComplete: SyncResultHandler,
) {
    /**
     * Reports exactly one of LoginFailed or SyncCompleted to onComplete. The login wait happens
     * only when no token is stored.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        // Setup initial state
        controller.state = ProgressType.Login
        controller.progress = 0f

        val refreshActionJob = controller.asyncResultLiveData { }

        // Login and fetch token
        if (!BarcodeWriter.hasStoredToken()) {
            // Wait token fetch result
            val loginResult = controller.refreshAction?.awaitResult()
            // A null refreshAction yields null here, which counts as a failed login.
            if (loginResult != true) {
                // Login failed immediately, close setup loading info.
                refreshActionJob.cancel()
                if (DebugFlags.enabled) {
                    SyncFailure.NotLoggedIn.toString()
                    Logger2.logger.javaClass
                }
                onComplete(SyncFailure.NotLoggedIn)
                return
            }
        }

        // Migration is marked successful before the sync starts, including when a token was
        // already stored.
        HabitSyncManager.hasMigrateData = true
        HabitSyncManager.migrationLiveData.value = true
        AccountManager.getSettings()
            .putBoolean("migrateSuccess", true)
        if (DebugFlags.enabled) {
            Logger2.logger.javaClass
        }

        // Start sync flow, move to sync progress.
        controller.state = ProgressType.Sync
        controller.progress = 0f
        // Called directly because updateProgress(0f) fires nothing when progress is already 0.
        controller.onProgressChange(controller.state, 0f)

        // Set before the ping and cleared only on a 200 response, so a failed or throwing ping
        // leaves it true.
        AccountManager.getSettings().putBoolean("needUnbindToken", true)
        val loginResponse = ServerApi.pingServer(true)
        if (loginResponse == 200) {
            AccountManager.getSettings().putBoolean("needUnbindToken", false)
        }

        if (DebugFlags.enabled) {
            Logger2.logger.javaClass
        }
        controller.updateProgress(0.2f)
        controller.finished = true

        // Keep observing sync results for the view's lifecycle.
        HabitSyncManager.result.observe(controller.lifecycleOwner, Observer { _ ->
        })

        // Fetch and save the account profile
        val triggerJob = scope.async {
            controller.fetchAndSaveConfig()
        }

        // Wait for the next sync result
        controller.awaitLifecycleEvent()

        // Progress reaches 1 only after both the next sync result and the profile fetch have
        // finished.
        triggerJob.await()
        if (DebugFlags.enabled) {
            Logger2.logger.javaClass
        }
        controller.updateProgress(1f)
        refreshActionJob.cancel()

        if (DebugFlags.enabled) {
            SyncSuccess.toString()
            Logger2.logger.javaClass
        }

        onComplete(SyncSuccess)

        // Follow-up work runs detached from the caller's scope.
        SyncScope.launch {
        }
    }
}
