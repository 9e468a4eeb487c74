package app.list

import app.base.SubscribeLoadingState
import app.compat.Bundles
import app.brinotor.BrinoTor
import app.logging.LoggerFactory
import app.params.EventParams
import app.restore.RestoreFailed
import app.restore.RestoreStatus
import app.restore.RestoreSuccess
import app.session.AccountManager
import app.state.EmptyState
import app.sync3.SyncFailure
import app.sync3.SyncResult
import app.sync3.SyncSuccess
import app.util.Helpers
import app.util3.Logger2
import app.util6.AppHelpers
import life.enerjoy.alarm.main.profile.setting.SettingsFragment

/**
 * Variant selects what arg must be: 0 a SyncResult, 1 a RestoreStatus, anything else a
 * SubscribeLoadingState. A wrong type or null throws at the cast.
 */
class SettingsEventHandler(
    @JvmField val fragment: SettingsFragment,
    @JvmField val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val result = arg as SyncResult
                val emptyState = EmptyState
                // Any SyncResult other than these two is ignored, and syncState is left untouched.
                when (result) {
                    SyncSuccess -> {
                        AccountManager.preferences().putBoolean("loginComplete", true)
                        val tracker = BrinoTor.tracker
                        val message = Helpers.eventMessage("Syncpopup_success", "event: ", "Syncpopup_success", "message", null)
                        com.bumptech.glide.c_2.w().a.b(message)
                        // Both outcomes reset syncState to EmptyState after sending the event.
                        fragment.syncViewModel.syncState.i(emptyState)
                    }
                    is SyncFailure -> {
                        // The reason is the failure's runtime class simple name, not a message.
                        val params = EventParams.of("Reason", result.javaClass.simpleName, "Syncpopup_failed", "name")
                        val tracker = BrinoTor.tracker
                        val message = Helpers.eventMessage("Syncpopup_failed", "event: ", "Syncpopup_failed", "message", params)
                        com.bumptech.glide.c_2.w().a.b(message)
                        fragment.syncViewModel.syncState.i(emptyState)
                        Helpers.showToast(2131952027, 0, fragment.context)
                    }
                }
            }
            1 -> {
                val restoreStatus = arg as RestoreStatus
                // Loading is turned off for every status, including ones neither branch matches.
                fragment.subscribeStateViewModel.postState(SubscribeLoadingState(false))
                if (restoreStatus is RestoreSuccess) {
                    val params = mapOf(Pair("Plans", "InApp"), Pair("Timing", "Setting"))
                    val tracker = BrinoTor.tracker
                    val message = Helpers.eventMessage("IAP_Restore_Success", "event: ", "IAP_Restore_Success", "message", params)
                    com.bumptech.glide.c_2.w().a.b(message)
                } else if (restoreStatus is RestoreFailed) {
                    val params = mapOf(Pair("Plans", "InApp"), Pair("Timing", "Setting"))
                    val tracker = BrinoTor.tracker
                    val message = Helpers.eventMessage("IAP_Restore_Failed", "event: ", "IAP_Restore_Failed", "message", params)
                    com.bumptech.glide.c_2.w().a.b(message)
                }
            }
            else -> {
                val subscribeLoadingState = arg as SubscribeLoadingState
                // Debug-only logger lookup; the log output itself is not kept.
                if (Logger2.enabled) {
                    val logger = LoggerFactory.get("loading")
                    val isLoading = subscribeLoadingState.isLoading
                }
                // True opens the destination with freeDays. False pops the back stack up to and
                // including that destination.
                if (subscribeLoadingState.isLoading) {
                    val navContext = com.bumptech.glide.d_2.B(fragment)
                    AppHelpers.navigate(navContext, 2131361967, Bundles.bundleOf(Pair("freeDays", subscribeLoadingState.freeDays)))
                } else {
                    val navController = com.bumptech.glide.d_2.B(fragment).navController
                    // Changes are dispatched only when the pop actually removed an entry.
                    if (navController.popBackStack(2131361851, true, false)) {
                        navController.dispatchChanges()
                    }
                }
            }
        }
    }
}
