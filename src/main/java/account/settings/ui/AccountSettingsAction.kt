package account.settings.ui

import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import app.core.WeakHolder
import life.enerjoy.alarm.R

/**
 * Row actions of the account settings page. kind 14 asks to confirm logging out and kind 16 to
 * confirm deleting the account; a confirmation is sent to the page as the fragment result
 * "logoutConfirm" (isDelete). kind 15 belongs to the loading overlay and only swallows the tap.
 */
class AccountSettingsAction(private val kind: Int) : () -> Unit {

    override fun invoke() {
        if (kind == 15) return
        val activity = WeakHolder.instance?.get() ?: return
        val isDelete = kind == 16
        AlertDialog.Builder(activity)
            .setTitle(if (isDelete) R.string.account_delete else R.string.account_logout)
            .setMessage(if (isDelete) R.string.h8_account_delete_confirm else R.string.h8_account_logout_confirm)
            .setPositiveButton(if (isDelete) R.string.account_delete else R.string.account_logout) { _, _ ->
                activity.supportFragmentManager.setFragmentResult("logoutConfirm", bundleOf("isDelete" to isDelete))
            }
            .setNegativeButton(R.string.h8_cancel, null)
            .show()
    }
}
