/*
 * Runs a login-then-sync flow against a progress controller: it checks login, waits for a download
 * through LiveData, asks for confirmation if needed, then runs a download and a backup side by
 * side. Each exit path calls finish, which cancels the ticker job and reports a result through the
 * callback. The shared isDone flag stops AlphaUpdateListener from pushing progress after the flow
 * succeeds.
 */
package app.sync3

import androidx.lifecycle.lifecycleScope
import app.common.isSyncConfirmSkipped
import app.coroutines.ResumeObserver
import app.sync.HabitSyncManager
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

class LoginSyncCoroutine(val sync: SyncProgressController, val callback: (SyncResult) -> Unit) {
    suspend fun run(coroutineScope: CoroutineScope) {
        val lifecycleOwner = sync.lifecycleOwner
        val isDone = Ref.BooleanRef()
        sync.state = ProgressType.Login
        sync.progress = 0.0F
        val launchJob = sync.launchAction(ProgressTicker(sync, 0))

        // Stops the progress job and reports the result
        fun finish(result: SyncResult) {
            launchJob.cancel(null)
            callback.invoke(result)
        }

        val loginCheck: suspend () -> Boolean = { sync.checkLoggedIn() }
        // The check runs in the lifecycle owner's scope and its result is resumed here, so
        // cancelling this coroutine does not cancel that launch.
        val isLoggedIn = suspendCancellableCoroutine<Boolean> { continuation ->
            lifecycleOwner.lifecycleScope.launch {
                continuation.resume(loginCheck())
            }
        }
        if (!isLoggedIn) {
            finish(SyncFailure.NotLoggedIn)
            return
        }
        sync.updateProgress(0.05F)
        sync.finished = true

        val syncManager = HabitSyncManager
        val downloadState = HabitSyncManager.downloadState
        downloadState.observe(lifecycleOwner, DownloadProgressListener(sync, 0))
        // Suspends until the ResumeObserver resumes with a Boolean from downloadState; a false
        // result ends the flow with SyncFailed.
        val isDownloaded = suspendCancellableCoroutine<Boolean> { continuation ->
            syncManager.startSync()
            downloadState.observe(lifecycleOwner, ResumeObserver(continuation, 10))
        }
        if (!isDownloaded) {
            finish(SyncFailure.SyncFailed)
            return
        }
        sync.finished = false

        if (!isSyncConfirmSkipped()) {
            val confirmed = sync.refreshSync?.confirm()
            // A null refreshSync counts as not confirmed.
            if (confirmed == null || !confirmed) {
                finish(SyncFailure.NotConfirmed)
                return
            }
        }
        sync.state = ProgressType.Sync
        sync.progress = 0.0F
        sync.onProgressChange(sync.state, 0.0F)

        sync.updateProgress(0.20F)
        sync.finished = true
        HabitSyncManager.syncProgress.observe(lifecycleOwner, AlphaUpdateListener(isDone, sync, 0))

        // The backup runs in the given scope at the same time as downloadSyncData; if either
        // throws, the flow reports SyncFailed and rethrows.
        val backupJob = coroutineScope.async { AlphaUpdateCoroutine(sync, 0).run() }
        try {
            sync.downloadSyncData()
            backupJob.await()
        } catch (e: Throwable) {
            finish(SyncFailure.SyncFailed)
            throw e
        }

        sync.updateProgress(1.0F)
        finish(SyncSuccess)
        // The finish handling runs on SyncScope, so isDone is set without waiting for it.
        SyncScope.launch { HabitSyncManager.onSyncFinished() }
        isDone.element = true
    }
}
