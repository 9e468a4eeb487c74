/*
 * Turns login results into analytics events, UserProfile updates and a true or false value passed
 * with pending to a0. Kind 0 handles LoginResult, and any other kind handles EmailLoginResult.
 * Success results log the method and the typed email, copy non-empty account fields into
 * UserProfile and pass true. Network errors and reported failures log a reason and pass false.
 * Loading and pending results return without calling a0.
 */
package app.login

import Ib.m_2
import androidx.lifecycle.lifecycleScope
import app.analytics.FirebaseAnalyticsTracker
import app.auth.EmailLoginResult
import app.auth.LoginResult
import app.coroutines.CoroutineBuilders
import app.debug.DebugFlags
import app.gallery.StreakSuspendTask
import app.state.LoginStep
import app.user.UserProfile
import app.util3.Logger2
import app.util3.WellhubEvents

class AuthResultObserver(
    val owner: LoginFragment,
    val pending: m_2<Any?>,
    val kind: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val kind = this.kind
        val owner = this.owner
        val pending = this.pending
        when (kind) {
            0 -> {
                val z_ = p1 as LoginResult
                if (z_ is LoginResult.LoginSuccess) {
                    // The logged email is read from the sign-up view model's text field rather
                    // than from the returned account, so it is whatever the user typed.
                    val pairs = arrayOf(
                        Pair("method", "Login"),
                        Pair("email", owner.getSignUpViewModel().email.text.getValue())
                    )
                    val i = LoginFragment.INITIAL_STATE
                    FirebaseAnalyticsTracker.logEvent(
                        "LoginRegister_Success",
                        mapOf(*pairs)
                    )
                    val a3 = z_.account
                    val s1 = a3.getEmailAddress()
                    val s2 = a3.getName()
                    // Empty strings are skipped, so UserProfile only ever receives non-empty email
                    // and name values here.
                    if (s1.length > 0) {
                        UserProfile.instance.setEmail(s1)
                    }
                    if (s2.length > 0) {
                        UserProfile.instance.setUsername(s2)
                    }
                    // Only the first linked platform account with this platform string is used.
                    // When there is none, the else branch stores an empty id instead.
                    val u1 = a3.getPlatformAccounts().firstOrNull { it.getPlatform() == "wellhub" }
                    if (u1 != null) {
                        if (DebugFlags.isDebugStorageLoggingEnabled()) {
                            Logger2.tag("Wellhub")
                        }
                        WellhubEvents.instance.setWellhubUserId(u1.getId())
                        FirebaseAnalyticsTracker.logEvent("login_success_wellhub")
                    } else {
                        if (DebugFlags.isDebugStorageLoggingEnabled()) {
                            Logger2.tag("Wellhub")
                        }
                        WellhubEvents.instance.setWellhubUserId("")
                    }
                    com.bumptech.glide.e_2.a0(pending, true)
                } else if (z_ !is LoginResult.LoginLoading) {
                    // NetworkError is matched by equality as a single value, while LoginFailure is
                    // matched by type and supplies its own reason. A result of any other type
                    // reaches neither branch and causes no a0 call.
                    if (z_ == LoginResult.NetworkError) {
                        val map = mapOf(Pair("Reason", "NetworkError"))
                        FirebaseAnalyticsTracker.logEvent("LoginRegister_failed", map)
                        com.bumptech.glide.e_2.a0(pending, false)
                    } else if (z_ is LoginResult.LoginFailure) {
                        val map = mapOf(
                            Pair(
                                "Reason",
                                z_.reason
                            )
                        )
                        FirebaseAnalyticsTracker.logEvent("LoginRegister_failed", map)
                        com.bumptech.glide.e_2.a0(pending, false)
                    }
                }
            }
            else -> {
                val l_ = p1 as EmailLoginResult
                if (l_ is EmailLoginResult.EmailLoginSuccess) {
                    val i = LoginFragment.INITIAL_STATE
                    val pairs = arrayOf(
                        Pair("method", "Email"),
                        Pair("email", owner.getSignUpViewModel().email.text.getValue())
                    )
                    FirebaseAnalyticsTracker.logEvent("LoginRegister_Success", mapOf(*pairs))
                    val s1 = l_.account.getEmailAddress()
                    if (s1.length > 0) {
                        UserProfile.instance.setEmail(s1)
                    }
                    // viewLifecycleOwner throws IllegalStateException when the fragment has no
                    // view, so this success path needs the view to still exist.
                    CoroutineBuilders.launch(
                        owner.viewLifecycleOwner.lifecycleScope,
                        null,
                        null,
                        StreakSuspendTask(
                            2,
                            12,
                            null
                        ),
                        3
                    )
                    com.bumptech.glide.e_2.a0(pending, true)
                } else if (l_ !is EmailLoginResult.EmailLoginPending) {
                    if (l_ == EmailLoginResult.EmailNetworkError) {
                        val map = mapOf(Pair("Reason", "NetworkError"))
                        FirebaseAnalyticsTracker.logEvent("LoginRegister_failed", map)
                        com.bumptech.glide.e_2.a0(pending, false)
                    } else if (l_ is EmailLoginResult.EmailLoginError) {
                        val emailLoginError = l_
                        // An unverified email first moves the sync view model back to the SignIn
                        // step. It is then logged and reported like any other EmailLoginError.
                        if (emailLoginError is EmailLoginResult.EmailLoginUnverified) {
                            val i = LoginFragment.INITIAL_STATE
                            owner.getSyncViewModel().setStep(LoginStep.SignIn)
                        }
                        val map = mapOf(
                            Pair(
                                "Reason",
                                emailLoginError.reason
                            )
                        )
                        FirebaseAnalyticsTracker.logEvent("LoginRegister_failed", map)
                        com.bumptech.glide.e_2.a0(pending, false)
                    }
                }
            }
        }
    }
}
