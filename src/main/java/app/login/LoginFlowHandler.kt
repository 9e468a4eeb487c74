/*
 * Runs a login attempt followed by a data sync, then reacts to how the sync ended. An instance
 * whose kind is not 0 takes a LoginWay, stores it on the fragment, posts a logging-in message and
 * starts a SyncProgressController. That controller's finish callback is a second handler of kind
 * 0, which receives the SyncResult. On success it marks login complete and dismisses the login
 * dialog. Any other result clears the message, shows a toast and opens the sync dialog.
 */
package app.login

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.auth.LoginWay
import app.brinotor.BrinoTor
import app.brinotor.logEvent
import app.dialog.BaseDialogFragment
import app.dialog.DialogDismisser
import app.session.AccountManager as AppPreferences
import app.common.AppResources
import state.ErrorState
import app.sync3.SyncDataDialog
import app.sync3.SyncProgressController
import app.sync3.SyncResult
import app.sync3.SyncSuccess
import app.sync3.SyncFailure
import life.enerjoy.alarm.R

/**
 * Used as a one-argument callback. Kind decides which type p1 must have, and an argument of the
 * wrong type fails with ClassCastException at the cast.
 */
class LoginFlowHandler(
    val owner: LoginFragment,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val kind = this.kind
        val owner = this.owner
        when (kind) {
            0 -> {
                val s_ = p1 as SyncResult
                val i1 = LoginFragment.INITIAL_STATE
                if (s_ == SyncSuccess) {
                    AppPreferences.getSettings().putBoolean("loginComplete", true)
                    BrinoTor.logEvent("Syncpopup_success")
                    // The tag is the login fragment's fully qualified class name, so only a dialog
                    // shown under that exact tag is closed.
                    DialogDismisser.dismissByTag(LoginFragment::class.java.name)
                } else {
                    val a1 = false // the post-login sync reports no cancelling
                    val a2: ErrorState? = null // no overlay
                    if (a1) {
                        owner.syncViewModel.messages.setValue(a2)
                    } else {
                        owner.syncViewModel.messages.setValue(a2)
                        // A duration of 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(
                            owner.requireActivity(),
                            AppResources.getStringRes(R.string.not_login_message),
                            0
                        ).show()
                        BaseDialogFragment.show2(SyncDataDialog(), null, 7)
                    }
                }
                // This test is separate from the success test, so a failure takes the else branch
                // above and is also logged here with its class name. A non-success result that is
                // not a SyncFailure is never logged.
                if (s_ is SyncFailure) {
                    val q_ = s_ as SyncFailure
                    val map = mapOf(
                        Pair(
                            "Reason",
                            q_.javaClass.simpleName
                        )
                    )
                    BrinoTor.logEvent("Syncpopup_failed", map)
                }
            }
            else -> {
                val i_ = p1 as LoginWay
                val i1 = LoginFragment.INITIAL_STATE
                owner.selectedMethod = i_
                owner.syncViewModel.messages.postValue(
                    ErrorState(
                        AppResources.getFormattedString(
                            R.string.logging_in,
                            0
                        )
                    )
                )
                val n_ = SyncProgressController(
                    owner,
                    owner,
                    LoginScreenLambda(owner, 0)
                )
                val h_ = LoginFlowHandler(owner, 0)
                // The sync login runs as the controller's post-login flow (SyncFlowCoroutine;
                // app/sync3/LoginSyncCoroutine stays out).
                n_.start(onFinish = h_)
            }
        }
    }
}
