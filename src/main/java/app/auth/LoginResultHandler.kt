package app.auth

import android.app.Activity
import app.state.Success

/**
 * Finishes a session check of LoginViewModel: kind 0 reports to loginState, kind 1 to
 * googleAuthState. A valid session ends as Success; otherwise the user is logged out and the
 * state ends as false.
 */
class LoginResultHandler(
    private val viewModel: LoginViewModel,
    private val activity: Activity,
    private val kind: Int,
) : (Boolean) -> Unit {

    override fun invoke(ok: Boolean) {
        val state = if (kind == 0) viewModel.loginState else viewModel.googleAuthState
        if (ok) {
            state.send(Success)
        } else {
            LoginViewModel.logout(activity)
            state.send(false)
        }
    }
}
