/*
 * Reacts to a fragment result for LoginHomeFragment, with the index picking the action; requestKey
 * and the bundle are ignored. Index 0 starts the fragment's observation, while any other index
 * starts a sync run whose progress and finish callbacks come from LoginFlowLambda and
 * SyncResultHandler, both with index 0.
 */
package app.login

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import app.common.AppResources
import app.sync3.SyncProgressController

class LoginResultListener(private val loginHomeFragment: LoginHomeFragment, private val index: Int) :
    FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle): Unit {
        when (index) {
            0 -> {
                return run {
                    loginHomeFragment.startObserving()
                }
            }

            else -> {
                return run {
                    // Posts a 0 percent message first, so progress text is on screen before the
                    // controller reports anything.
                    loginHomeFragment.loginViewModel.emailStateFlow.postValue(
                        ErrorState(
                            AppResources.getFormattedString(
                                (R.string.update_progress_message_1),
                                (0)
                            )
                        )
                    )
                    // The fragment serves as both context and lifecycle owner.
                    val syncProgressController = SyncProgressController(
                        context = loginHomeFragment,
                        lifecycleOwner = loginHomeFragment,
                        onProgressUpdate = LoginFlowLambda(
                            loginHomeFragment,
                            ((0))
                        )
                    )
                    val resultHandler = SyncResultHandler(
                        loginHomeFragment,
                        ((0))
                    )
                    // The sync starts only once both callbacks exist; the finish handler reports
                    // failure or success back to the fragment.
                    syncProgressController.start(onFinish = resultHandler)
                }
            }
        }
    }
}
