package app.login

import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.auth.LoginWay
import app.analytics.FirebaseAnalyticsTracker
import app.coroutines.CoroutineBuilders
import app.dialog.BaseDialogFragment
import app.dialog.DialogDismisser
import app.prefs.AppPreferences
import app.common.AppResources
import app.state.SyncUiState
import app.sync3.SyncDataDialog
import app.sync3.SyncLoginCoroutine
import app.sync3.SyncProgressController
import app.sync3.SyncResult
import life.enerjoy.alarm.R

/**
 * Kind 0 handles a SyncResult from the sync login. Any other kind takes the chosen LoginWay and
 * starts that sync login.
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
                if (s_ == SyncResult.Success) {
                    AppPreferences.getSettings().putBoolean("loginComplete", true)
                    FirebaseAnalyticsTracker.logEvent("Syncpopup_success")
                    DialogDismisser.dismiss(AlarmScheduler::class.java.name)
                } else {
                    // Cancelled only clears the UI state. Every other non-success result also
                    // shows a toast and reopens the sync dialog.
                    val a1 = s_ == SyncResult.Cancelled
                    val a2 = SyncUiState.EmptyState
                    if (a1) {
                        owner.getSyncViewModel().uiState.setValue(a2)
                    } else {
                        owner.getSyncViewModel().uiState.setValue(a2)
                        Toast.makeText(
                            owner.requireActivity(),
                            AppResources.getStringRes(R.string.not_login_message),
                            0
                        ).show()
                        BaseDialogFragment.show2(SyncDataDialog(), null, 7)
                    }
                }
                // A Failed result has already cleared the UI, shown the toast and reopened the
                // dialog in the else branch. This only adds the failure event, which carries the
                // result's class name.
                if (s_ is SyncResult.Failed) {
                    val q_ = s_ as SyncResult.Failed
                    val map = mapOf(
                        Pair(
                            "Reason",
                            q_.javaClass.simpleName
                        )
                    )
                    FirebaseAnalyticsTracker.logEvent("Syncpopup_failed", map)
                }
            }
            else -> {
                val i_ = p1 as LoginWay
                val i1 = LoginFragment.INITIAL_STATE
                owner.selectedMethod = i_
                // postValue posts the update to the main thread, so this state change is applied
                // later, not at once.
                owner.getSyncViewModel().uiState.postValue(
                    SyncUiState.ErrorState(
                        AppResources.getFormattedString(
                            R.string.open_chest_login,
                            0
                        )
                    )
                )
                val n_ = SyncProgressController(
                    owner,
                    owner,
                    LoginScreenLambda(owner, 0)
                )
                // The coroutine reports back through a kind-0 handler on the same fragment, so
                // every sync outcome ends up in the SyncResult branch above.
                val h_ = LoginFlowHandler(owner, 0)
                CoroutineBuilders.launch(
                    n_.lifecycleOwner.lifecycleScope,
                    null,
                    null,
                    SyncLoginCoroutine(
                        n_,
                        h_,
                        null
                    ),
                    3
                )
            }
        }
    }
}
