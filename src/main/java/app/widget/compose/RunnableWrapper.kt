package app.widget.compose

import android.os.Bundle
import androidx.fragment.app.FragmentResultListener
import account.login.model.AppleLoginToken
import app.login.AppleLoginFailure
import app.login.AppleLoginHelper
import app.login.AppleLoginSuccess
import life.enerjoy.alarm.module.account.settings.AccountSettingsFragment

/**
 * A fragment-result listener whose action is chosen by kind.
 * kind 18: the Apple sign-in callback result (target is the AppleLoginHelper): "error" (with an
 * optional "error_description") fails the pending login, otherwise code, id and identity_token
 * complete it.
 * kind 22: the confirmation of the account settings page ("logoutConfirm"): the account is
 * signed out (with isDelete as well: the account server offers no deletion), which ends in the
 * page's login state.
 */
class RunnableWrapper(
    private val target: Any,
    private val kind: Int,
) : FragmentResultListener {

    override fun onFragmentResult(requestKey: String, result: Bundle) {
        when (kind) {
            18 -> {
                val helper = target as AppleLoginHelper
                val error = result.getString("error")
                val loginResult = if (error != null) {
                    AppleLoginFailure(result.getString("error_description") ?: error)
                } else {
                    AppleLoginSuccess(
                        AppleLoginToken(
                            result.getString("code").orEmpty(),
                            result.getString("id").orEmpty(),
                            result.getString("identity_token").orEmpty(),
                        )
                    )
                }
                helper.resultPending = false
                helper.pendingResult?.complete(loginResult)
            }
            22 -> {
                val fragment = target as AccountSettingsFragment
                val activity = fragment.activity ?: return
                fragment.loginViewModel().login(activity, true)
            }
        }
    }
}
