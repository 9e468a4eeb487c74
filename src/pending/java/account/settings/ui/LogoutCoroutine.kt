/*
 * Resets local sync, record, badge and account state after logout or deletion, then leaves the
 * settings screen. suspendPullDataAfterLogout suspends until pending actions have been pushed. It
 * then either unbinds through pullAfterLogout or goes straight to callbackPullDataDone, which
 * starts the actual logout.
 */
package account.settings.ui

import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment

/** Clears the local account data, then leaves the settings screen. */
suspend fun AccountSettingsFragment.suspendClearBeforePull() {
    // Awaited first, so the resets below happen only after any pending sync finishes.
    HabitSyncManager.awaitPendingSync()
    // A null token removes every pending callback and message on the sync handler.
    HabitSyncManager.syncHandler.removeCallbacksAndMessages(null)
    HabitSyncManager.isPullPending = false
    HabitSyncManager.isPulling.value = false
    HabitSyncManager.lastTagSyncToken.value = null
    HabitSyncManager.lastMoodSyncToken.value = null
    HabitRoutineRepository.pendingIds.clear()
    HabitRoutineRepository.lastSyncTime = ""
    LocalRecordStore.clearCache()
    LocalRecordStore.resetState()
    Prefs.of("raffle").setInt(0, "book_dialog_shown_timestamp")
    ReminderScheduler.cancelAll()
    HabitSyncManager.needsFullSync = false
    // The DAO's data is cleared before the database itself is reset.
    RecordDatabase.daoCallBack().clearAll()
    RecordDatabase.reset()
    TaskBadge.count.value = 0
    HabitBadge.count.value = 0
    AccountManager.clearAccount()
    SyncWorkManager.getQueue().clear()
    ProfileCache.update("")

    val navController = findNavController()
    // Each pop is posted to the main handler, so two back-stack entries are popped after the
    // current main-thread work completes.
    MainThread.handler.post { navController.popBackStack() }
    val secondNavController = findNavController()
    MainThread.handler.post { secondNavController.popBackStack() }
}

/** Pushes pending actions, then unbinds the push token before logging out. */
suspend fun AccountSettingsFragment.suspendPullDataAfterLogout() {
    // Suspends until a push result arrives or the no-actions shortcut resumes.
    val pushSuccess = suspendCancellableCoroutine<Boolean> { continuation ->
        if (HabitSyncManager.getActionCallBack().countActions() <= 0) {
            // With no queued actions this resumes true at once, but the observer is still
            // registered and the push still runs; the isActive check below prevents a second
            // resume.
            continuation.resume(true)
        }
        // The observer is bound to the fragment's lifecycle through this.
        HabitSyncManager.pushResult.observe(this, Observer { success ->
            if (continuation.isActive) {
                continuation.resume(success)
            }
        })
        HabitSyncManager.pushActions()
    }
    // Logout goes ahead if the push succeeded, or when already logged out.
    if (pushSuccess || !AccountManager.isLoggedIn()) {
        val callback: (Boolean) -> Unit = { isSuccess ->
            callbackPullDataDone(isSuccess)
        }
        // pullAfterLogout runs only when a push token exists and no account is logged in;
        // otherwise the flow continues as a success.
        if (PushSyncManager.getUserToken().isNotEmpty() && !AccountManager.isLoggedIn()) {
            HabitSyncManager.pullAfterLogout(callback)
        } else {
            callback(true)
        }
    } else {
        AppServices.logger.log(
            "Account_Logout_failed",
            mapOf("Reason" to "action push fail")
        )
        // Reached when the push failed while still logged in, so logout stops here.
        loading.value = false
    }
}
