/*
 * Handles the outcomes of the logout and account-deletion requests for the settings fragment. A
 * success result launches suspendClearBeforePull; a failure logs an event and resets the loading
 * flag. callbackPullDataDone continues logout after the pre-logout sync and calls
 * accountViewModel.logout only when that sync succeeded.
 */
package account.settings.ui

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import kotlinx.coroutines.launch
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment

/** Result handlers for logout and account deletion on the account settings screen. */
fun AccountSettingsFragment.callbackLogoutDeleteDone() {
    // Going back is allowed once either request has left this state
    if (accountViewModel.logoutState.value != AccountState.Idle ||
        accountViewModel.deleteState.value != AccountState.Idle
    ) {
        findNavController().popBackStack()
    }
}

fun AccountSettingsFragment.callbackLogoutPushSuccess(result: AccountResult) {
    if (result is AccountResult.Success) {
        // The clear runs in the view lifecycle scope, so it is cancelled if the fragment's view is
        // destroyed first.
        viewLifecycleOwner.lifecycleScope.launch {
            suspendClearBeforePull()
        }
    }
    if (result is AccountResult.Failure) {
        AppServices.logger.log(
            "Account_Logout_failed",
            mapOf("Reason" to "unknown")
        )
        // Loading is reset only on failure; on success it stays set while the clear runs.
        loading.value = false
    }
}

fun AccountSettingsFragment.callbackDeletePushSuccess(result: AccountResult) {
    if (result is AccountResult.Success) {
        viewLifecycleOwner.lifecycleScope.launch {
            suspendClearBeforePull()
        }
    }
    if (result is AccountResult.Failure) {
        AppServices.logger.log(
            "Account_Delete_failed",
            mapOf("Reason" to "delete api failed, userId: ${AccountManager.getAccountId()}")
        )
        loading.value = false
    }
}

fun AccountSettingsFragment.callbackPullDataDone(isSuccess: Boolean) {
    if (isSuccess) {
        // The current login state is passed along with the activity.
        accountViewModel.logout(activity, AccountManager.isLoggedIn())
    } else {
        AppServices.logger.log(
            "Account_Logout_failed",
            mapOf("Reason" to "unbindToken failed, token: ${PushSyncManager.getUserToken()}")
        )
        loading.value = false
    }
}
