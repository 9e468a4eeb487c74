package life.enerjoy.alarm.module.account.settings

import androidx.compose.runtime.State
import app.calendar.MessageFlowHolder
import app.dialog.BaseDialogFragment.Companion.show2
import app.login.LoginFragment
import app.session.LoginState
import kotlinx.coroutines.CoroutineScope

/**
 * The avatar of the account settings page: when logged in it opens the avatar choice (a child of
 * the page, which shares the page's view model with it), otherwise the login.
 */
class AvatarClickAction(
    private val fragment: AccountSettingsFragment,
    private val loginStatus: State<*>,
) : () -> Unit {

    override fun invoke() {
        if (loginStatus.value == LoginState.Login) {
            UserAvatarChooseDialog().show(fragment.childFragmentManager, "UserAvatar")
        } else {
            LoginFragment().show2()
        }
    }
}

/**
 * Launched when a request state of the page changes: a request that ended unsuccessfully (false)
 * shows the connectivity message.
 */
class StateAlertEffect(
    private val fragment: AccountSettingsFragment,
    private val alertState: MessageFlowHolder,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (state.value == false) {
            AccountSettingsFragment.showConnectivityMessage(fragment, alertState)
        }
    }
}
