/*
 * Receives the final SyncResult of a sync run and updates LoginHomeFragment, with the index
 * picking between two policies. Index 0 only logs and then resets or completes, while any other
 * index also handles cancellation, shows a toast and a sync dialog on failure, and marks login
 * complete in the account settings on success.
 */
package app.login

import android.widget.Toast
import app.context.AppContext
import app.dialog.BaseDialogFragment
import app.common.AppResources
import app.session.AccountManager
import app.sync3.SyncCanceled
import app.sync3.SyncDataDialog
import app.sync3.SyncFailure
import app.sync3.SyncResult
import app.sync3.SyncSuccess

class SyncResultHandler(val loginHomeFragment: LoginHomeFragment, private val index: Int) :
    Function1<SyncResult, Unit> {
    override fun invoke(result: SyncResult): Unit {
        when (index) {
            0 -> {
                return run {
                    // Under index 0 a SyncCanceled result matches no branch and does nothing; on
                    // failure, the Reason is the runtime class's simple name, so each SyncFailure
                    // subtype is reported by its own name.
                    when (result) {
                        is SyncFailure -> {
                            "Syncpopup_failed".trackEvent(
                                buildEventMap("Reason" to result::class.java.simpleName)
                            )
                            loginHomeFragment.loginViewModel.emailStateFlow.value = EmptyState
                        }

                        SyncSuccess -> {
                            "Syncpopup_success".trackEvent()
                            // Called directly, on whatever thread invokes this handler.
                            loginHomeFragment.onSyncSuccess()
                        }
                    }
                }
            }

            else -> {
                return run {
                    when (result) {
                        SyncCanceled -> {
                            loginHomeFragment.loginViewModel.emailStateFlow.value = EmptyState
                        }

                        is SyncFailure -> {
                            loginHomeFragment.loginViewModel.emailStateFlow.value = EmptyState
                            Toast.makeText(
                                loginHomeFragment.context,
                                AppResources.getStringRes(R.string.none),
                                Toast.LENGTH_SHORT
                            ).show()
                            // Shown after the toast, through the base class's static helper rather
                            // than through this fragment.
                            BaseDialogFragment.show2(SyncDataDialog())
                        }

                        SyncSuccess -> {
                            // The flag is written before the success callback, so it is already
                            // set when onSyncSuccess runs.
                            AccountManager.getSettings()
                                .putBoolean("loginComplete",
                                    true
                                )
                            "Syncpopup_success".trackEvent()
                            // Posted to the main handler, so onSyncSuccess runs on a later
                            // main-looper pass, after this handler returns.
                            AppContext.mainHandler.post {
                                loginHomeFragment.onSyncSuccess()
                            }
                        }
                    }
                    // Failure logging sits after the when, so it runs once the toast and dialog
                    // have been shown.
                    if (result is SyncFailure) {
                        "Syncpopup_failed".trackEvent(
                            buildEventMap("Reason" to result::class.java.simpleName)
                        )
                    }
                }
            }
        }
    }
}
