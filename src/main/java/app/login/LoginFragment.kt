/*
 * Hosts the login screen as a full-screen dialog and answers the awaitResult call of the
 * implemented SyncCallback with a single Boolean for the chosen login method. awaitResult reads
 * selectedMethod: Apple, Google and Facebook go through handleLoginResult in the view's lifecycle
 * scope, while the two email methods start an action on the activity-scoped LoginViewModel and
 * wait on its LiveData. handleLoginResult runs the social sign-in, with Apple's helper step first,
 * then shows toasts and sends events for each outcome. The Apple helper registers its listener in
 * onViewCreated and is cancelled in onDestroyView, and every activity result is forwarded to the
 * fragment-scoped SocialLoginViewModel.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.auth.LoginViewModel
import app.auth.LoginWay
import app.context.AppContext
import debug.DebugFlags
import app.dialog.BaseDialogFragment
import app.login2.AppNotInstall
import app.login2.SignInError
import app.login2.Success as SignInSuccess
import app.dispatch4.DispatchedCallback as SignInCallback
import androidx.fragment.app.activityViewModels
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R
import app.login2.SocialLoginViewModel
import app.common.AppResources
import app.sync3.SyncLoginStep as SyncCallback
import app.util3.Logger2
import app.util3.WellhubEvents
import kotlinx.coroutines.launch
import app.state.Connected
import app.state.Syncing
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

class LoginFragment : BaseDialogFragment(), SyncCallback {
    /**
     * Created on first use and holds this fragment; its listener is registered with each new view
     * and any pending Apple sign-in is cancelled when the view goes.
     */
    private val lifecycleTracker by lazy {
        AppleLoginHelper(this)
    }
    /**
     * Read once when awaitResult starts, so it must hold the user's choice before that call; it
     * defaults to email sign-up.
     */
    var selectedMethod = LoginWay.EmailSignUp
    /**
     * Scoped to this fragment, whereas the next two are shared with every fragment of the host
     * activity.
     */
    val loginViewModel: SocialLoginViewModel by viewModels()
    val signUpViewModel: LoginViewModel by activityViewModels()
    val syncViewModel: LoginFlowViewModel by activityViewModels()

    companion object {
        const val INITIAL_STATE = 0

        // Runs one social sign-in and returns true only on SignInSuccess for Facebook, Apple or
        // Google; the Apple-failure, SignInError and AppNotInstall paths show a toast and log
        // LoginRegister_Failed before returning false.
        @JvmStatic
        suspend fun handleLoginResult(
            loginFragment: LoginFragment,
            loginMethod: LoginWay
        ): Boolean {
            val socialLoginResult = when (loginMethod) {
                LoginWay.Apple -> {
                    // Apple needs its own sign-in step before the social login runs
                    when (val appleResult = loginFragment.lifecycleTracker.signIn()) {
                        is AppleLoginSuccess -> {
                            // viewLifecycleOwner throws if read before onCreateView or after
                            // onDestroyView, so this needs a live view.
                            val lifecycleOwner = loginFragment.viewLifecycleOwner
                            loginFragment.loginViewModel.awaitWithLifecycle(
                                lifecycleOwner,
                                loginMethod,
                                SignInCallback(1, loginFragment, appleResult)
                            )
                        }

                        is AppleLoginFailure -> {
                            showToast(
                                R.string.apple_signin_error_toast,
                                Toast.LENGTH_SHORT,
                                AppContext.instance
                            )
                            "LoginRegister_Failed".trackEvent(
                                buildEventMap("Reason" to appleResult.message)
                            )
                            // Returns early, so neither the social login nor the provider mapping
                            // below runs after a failed Apple step.
                            return false
                        }
                    }
                }

                else -> {
                    val lifecycleOwner = loginFragment.viewLifecycleOwner
                    // Facebook, Google and any other method run the login directly, with no
                    // pre-step.
                    val callback = SignInCallback(2, loginMethod, loginFragment)
                    loginFragment.loginViewModel.awaitWithLifecycle(
                        lifecycleOwner,
                        loginMethod,
                        callback
                    )
                }
            }
            // Only the three social methods map to a name; any other LoginWay returns false here,
            // after the login above has already finished, with no toast or event.
            val providerName = when (loginMethod) {
                LoginWay.Facebook -> {
                    "Facebook"
                }

                LoginWay.Apple -> {
                    "Apple"
                }

                LoginWay.Google -> {
                    "Google"
                }

                else -> {
                    return false
                }
            }

            return when (socialLoginResult) {
                is SignInSuccess -> {
                    "LoginRegister_Success".trackEvent(buildEventMap("method" to providerName))
                    // Picks the first linked account whose platform is wellhub and stores its id;
                    // with none, the stored id is set to an empty string, replacing any id left
                    // from an earlier login.
                    socialLoginResult.userInfo.socialAccounts
                        .find { it.platform == "wellhub" }?.let {
                            if (DebugFlags.enabled) {
                                Logger2.tag("Wellhub")
                            }
                            WellhubEvents.wellhubUserId = it.id

                            val eventName = "login_success_wellhub"
                            eventName.trackEvent()
                        } ?: run {
                            if (DebugFlags.enabled) {
                                Logger2.tag("Wellhub")
                            }
                            WellhubEvents.wellhubUserId = ""
                        }
                    true
                }

                is SignInError -> {
                    // Apple shows its own message as is, while other providers get the generic
                    // message formatted with the provider name, e.g. Google fills the generic text
                    // with "Google".
                    val toastValue = when (loginMethod) {
                        LoginWay.Apple -> {
                            R.string.apple_signin_error_toast
                        }

                        else -> {
                            R.string.generic_error_toast
                        }
                    }

                    val message = when (loginMethod) {
                        LoginWay.Apple -> AppResources.getStringRes(toastValue)
                        else -> AppResources.getFormattedString(toastValue, providerName)
                    }
                    Toast.makeText(AppContext.instance, message, Toast.LENGTH_SHORT).show()

                    val eventValue =
                        buildEventMap("Reason" to socialLoginResult.error)
                    "LoginRegister_Failed".trackEvent(eventValue)
                    false
                }

                is AppNotInstall -> {
                    val message = AppResources.getFormattedString(
                        R.string.login_app_not_installed_toast_1,
                        providerName
                    )
                    Toast.makeText(AppContext.instance, message, Toast.LENGTH_SHORT).show()

                    // The reason joins provider and suffix, e.g. Facebook gives
                    // "FacebookNotInstall".
                    val eventValue =
                        buildEventMap("Reason" to providerName + "NotInstall")
                    "LoginRegister_Failed".trackEvent(eventValue)
                    false
                }

                else -> false
            }
        }
    }

    override fun onDestroyView() {
        // Cancels any pending Apple sign-in while the view still exists, before super tears it
        // down.
        lifecycleTracker.cancelPendingLogin()
        super.onDestroyView()
    }

    override fun onViewCreated(v: View, s: Bundle?) {
        super.onViewCreated(v, s)
        // Registered for each new view, pairing with the cancel in onDestroyView.
        lifecycleTracker.registerResultListener()
    }

    override fun onActivityResult(req: Int, res: Int, d: Intent?) {
        super.onActivityResult(req, res, d)
        // Every result is passed through unfiltered; the view model gets the raw request and
        // result codes.
        loginViewModel.onActivityResult(req, res, d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Done in onCreate, before any view exists or any login can start from the screen.
        loginViewModel.registerLauncher(this)
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        viewGroup: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val requireContext = requireContext()
        // The whole UI is composed by loginScreens, which receives this fragment and the social
        // view model.
        return createComposeView(
            context = requireContext,
            content = {
                loginScreens(
                    this,
                    loginViewModel
                )
            }
        )
    }

    /**
     * Suspends the caller until the selected method reports a result, then resumes once with it.
     */
    override suspend fun awaitResult(): Boolean {
        return suspendCancellableCoroutine { block ->
            when (selectedMethod) {
                LoginWay.Apple -> {
                    // The launched coroutine belongs to the view's lifecycle scope, not the
                    // caller's, and resumes the outer continuation with handleLoginResult's
                    // Boolean.
                    viewLifecycleOwner.lifecycleScope.launch(block = {
                        block.resume(handleLoginResult(this@LoginFragment, LoginWay.Apple))
                    })
                }

                LoginWay.Google -> {
                    viewLifecycleOwner.lifecycleScope.launch(block = {
                        block.resume(handleLoginResult(this@LoginFragment, LoginWay.Google))
                    })
                }

                LoginWay.Facebook -> {
                    viewLifecycleOwner.lifecycleScope.launch(block = {
                        block.resume(handleLoginResult(this@LoginFragment, LoginWay.Facebook))
                    })
                }

                LoginWay.EmailSignUp -> {
                    // The action starts before observation begins. observe also delivers a value
                    // the LiveData already holds, so the running state is skipped and the result
                    // (true or false; false also when there is no network) resumes.
                    signUpViewModel.checkConnectionAndSync()
                    signUpViewModel.syncState.observe(viewLifecycleOwner) {
                        // The isActive check stops a second resume when later values arrive; only
                        // the value true yields true, any other non-Syncing value yields false.
                        if (block.isActive && it != Syncing) block.resume(it == true)
                    }
                }

                LoginWay.EmailSignIn -> {
                    // Same pattern for sign-in: the action starts first, Connected is skipped as
                    // the in-progress value, and only true resumes with true.
                    signUpViewModel.checkConnectionAndSignIn()
                    signUpViewModel.connectionState.observe(viewLifecycleOwner) {
                        if (block.isActive && it != Connected) block.resume(it == true)
                    }
                }
            }
        }
    }

    override fun getScreenName(): String = "LoginFlow"

    override fun getWindowAnimations(): Int = R.style.FullScreenDialogTheme

    override fun getThemeResId(): Int = R.style.DialogWindowAnimation
}
