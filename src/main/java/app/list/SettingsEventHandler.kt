/*
 * Reacts to one of three kinds of value, chosen by the variant fixed at construction: 0 for sync
 * results, 1 for purchase-restore outcomes and any other number for subscription loading states.
 * Each branch casts the argument to its expected type, so a variant paired with the wrong kind of
 * argument throws ClassCastException. The sync and restore branches build named event messages
 * with Helpers.formatEvent. The loading branch opens or closes the subscription loading screen
 * through the fragment's NavController.
 */
package app.list

import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.base.SubscribeLoadingState
import app.compat.Bundles
import events.EventMaps
import app.billing.model.RestoreFailed
import app.billing.model.RestoreStatus
import app.billing.model.RestoreSuccess
import app.session.AccountManager
import app.ui.login.EmptyState
import app.sync3.SyncFailure
import app.sync3.SyncResult
import app.sync3.SyncSuccess
import app.util.Helpers
import app.util3.Logger2
import life.enerjoy.alarm.main.profile.setting.SettingsFragment
import life.enerjoy.alarm.R

class SettingsEventHandler(
    @JvmField val fragment: SettingsFragment,
    @JvmField val variant: Int,
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (variant) {
            0 -> {
                val result = arg as SyncResult
                val emptyState = EmptyState
                when (result) {
                    // SyncSuccess is matched by equality, and a result that is neither it nor a
                    // SyncFailure changes nothing.
                    SyncSuccess -> {
                        AccountManager.getSettings().putBoolean("loginComplete", true)
                        val message = Helpers.formatEvent("Syncpopup_success", "event: ", "Syncpopup_success", "message", null)
                        FirebaseCrashlytics.getInstance().a.b(message)
                        fragment.settingsViewModel.alert.value = emptyState
                    }
                    is SyncFailure -> {
                        // The Reason value is the failure's simple class name, so each SyncFailure
                        // subtype reports its own reason.
                        val params = EventMaps.of("Reason", result.javaClass.simpleName, "Syncpopup_failed", "name")
                        val message = Helpers.formatEvent("Syncpopup_failed", "event: ", "Syncpopup_failed", "message", params)
                        FirebaseCrashlytics.getInstance().a.b(message)
                        fragment.settingsViewModel.alert.value = emptyState
                        // Only the failure path shows a toast, and it does so after the alert has
                        // been reset.
                        Helpers.showToast(2131952027, 0, fragment.context)
                    }
                }
            }
            1 -> {
                val restoreStatus = arg as RestoreStatus
                // The loading state is cleared before the outcome is checked, so it is dismissed
                // for every status, even one that is neither success nor failure.
                fragment.sharedViewModel.postState(SubscribeLoadingState(false))
                if (restoreStatus is RestoreSuccess) {
                    // Success and failure send the same parameters, Plans=InApp and
                    // Timing=Setting; only the event name differs.
                    val params = mapOf(Pair("Plans", "InApp"), Pair("Timing", "Setting"))
                    val message = Helpers.formatEvent("IAP_Restore_Success", "event: ", "IAP_Restore_Success", "message", params)
                    FirebaseCrashlytics.getInstance().a.b(message)
                } else if (restoreStatus is RestoreFailed) {
                    val params = mapOf(Pair("Plans", "InApp"), Pair("Timing", "Setting"))
                    val message = Helpers.formatEvent("IAP_Restore_Failed", "event: ", "IAP_Restore_Failed", "message", params)
                    FirebaseCrashlytics.getInstance().a.b(message)
                }
            }
            else -> {
                val subscribeLoadingState = arg as SubscribeLoadingState
                // Debug-only logger lookup; the log output itself is not kept.
                if (Logger2.enabled) {
                    val logger = Logger2.get("loading")
                    val isLoading = subscribeLoadingState.isLoading
                }
                // When isLoading is true, the loading destination opens with freeDays in its
                // bundle; when it is false, that destination is closed.
                if (subscribeLoadingState.isLoading) {
                    val navContext = NavHostFragment.findNavController(fragment)
                    navContext.navigate(R.id.show_subscribe_loading, Bundles.bundleOf(Pair("freeDays", subscribeLoadingState.freeDays)))
                } else {
                    val navController = NavHostFragment.findNavController(fragment)
                    // Changes are dispatched only when the pop actually removed an entry (popBackStack does so itself).
                    navController.popBackStack(R.id.subscribe_loading_dialog, true, false)
                }
            }
        }
    }
}
