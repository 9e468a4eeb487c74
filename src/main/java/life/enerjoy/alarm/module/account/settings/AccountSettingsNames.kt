package life.enerjoy.alarm.module.account.settings

import app.res.AppStrings
import life.enerjoy.alarm.R
import snackbar.SnackbarController

/** An account action is still waiting to finish: the account page says so in its message bar. */
fun AccountSettingsFragment.Companion.handlePending(fragment: AccountSettingsFragment, snackbar: SnackbarController) {
    snackbar.show(AppStrings.get(R.string.account_action_pending), 0, 3000L)
}
