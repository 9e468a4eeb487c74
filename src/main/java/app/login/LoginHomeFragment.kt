/*
 * Shows the login flow as a Compose dialog that shares LoginFlowViewModel with the activity, and
 * runs one social sign-in per awaitResult call for the method held in loginMethod. Google and
 * Facebook go straight through SocialLoginViewModel, while Apple first needs a token from
 * AppleLoginHelper. Each outcome is tracked, failures may show a toast, and a successful login
 * records or clears the wellhub user id. "Confirm" and "Cancel" results from the activity's
 * fragment manager set the shared login state to Success or Normal. startObserving posts a
 * logging-in message and dismisses the dialog once its SyncProgressController finishes.
 */
package app.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import app.auth.LoginWay
import app.context.AppContext
import app.dialog.BaseDialogFragment
import app.sync3.SyncLoginStep
import app.sync3.SyncProgressController
import app.login2.AppNotInstall
import app.login2.SignInError
import app.login2.Success
import app.barcode.BarcodeWriter.Companion.createComposeView
import life.enerjoy.alarm.R
import app.login2.SocialLoginViewModel
import app.log.LogSink
import app.util3.WellhubEvents
import app.common.AppResources
import state.ErrorState
import state.LoginState
import app.brinotor.BrinoTor

class LoginHomeFragment : BaseDialogFragment(), SyncLoginStep{
    /**
     * The owner lambda scopes this view model to the activity, so the same instance outlives the
     * dialog.
     */
    val authViewModel: SocialLoginViewModel by viewModels({ requireActivity() })

    val appleHelper: AppleLoginHelper by lazy { AppleLoginHelper(this) }

    val loginViewModel: LoginFlowViewModel by activityViewModels()

    /**
     * Read by awaitResult, so it must be set before that call; Google is the default.
     */
    var loginMethod: LoginWay = LoginWay.Google

    companion object {
        /** The flag the Apple sign-in callback (DispatchedCallback kind 3) reads. */
        const val DEFAULT_FLAG = 0
    }

    override fun getScreenName() : String = "LoginHome"

    override fun getWindowAnimations(): Int {
        return R.style.AnimationSupportKB
    }

    override fun getThemeResId(): Int {
        return R.style.AppTheme_Dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded, so a sign-in that authViewModel started from this fragment
        // can receive its reply.
        authViewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        authViewModel.registerLauncher(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        return createComposeView(context) {
            LoginFlow(loginViewModel.messages, loginViewModel.events, parentFragmentManager)
        }
    }

    override fun onDestroyView() {
        // Stops any Apple sign-in still awaited in awaitResult before the view it depends on goes
        // away.
        appleHelper.cancelPendingLogin()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registered with the view, and paired with the cancel in onDestroyView.
        appleHelper.registerResultListener()
        // Bound to viewLifecycleOwner, so these listeners are removed when the view is destroyed.
        activity?.supportFragmentManager?.setFragmentResultListener("Confirm", viewLifecycleOwner) { _, _ ->
            loginViewModel.setLoginState(LoginState.Success)
        }
        activity?.supportFragmentManager?.setFragmentResultListener("NeedConfirm", viewLifecycleOwner) { _, _ ->
        }
        activity?.supportFragmentManager?.setFragmentResultListener("Cancel", viewLifecycleOwner) { _, _ ->
            loginViewModel.setLoginState(LoginState.Normal)
        }
    }

    /**
     * Returns true only for a Success. Apple token failures, AppNotInstall, SignInError, other
     * outcomes and any method besides Google, Facebook and Apple all return false.
     */
    override suspend fun awaitResult(): Boolean {
        // The method is read once so a change during the suspension does not mix up the reporting
        val method = loginMethod
        val result = when(method) {
            LoginWay.Google -> authViewModel.awaitWithLifecycle(
                viewLifecycleOwner,
                method
            ) { authViewModel.startGoogleSignIn(activity) }

            LoginWay.Facebook -> authViewModel.awaitWithLifecycle(
                viewLifecycleOwner,
                method
            ) { authViewModel.loginWithFacebook(this) }

            // Apple takes two stages: a token from the helper, and then the backend login with
            // that token.
            LoginWay.Apple -> when(val result = appleHelper.signIn()) {
                is AppleLoginSuccess -> authViewModel.awaitWithLifecycle(
                    viewLifecycleOwner,
                    method
                ) { authViewModel.loginWithApple(result.token) }
                is AppleLoginFailure -> {
                    BrinoTor.trackEvent(
                        "LoginRegister_failed",
                        mapOf("Reason" to result.message),
                    )

                    Toast.makeText(AppContext.getMainContext(), R.string.general_error, Toast.LENGTH_SHORT).show()
                    return false
                }
            }
            else -> return false
        }

        if (result is Success) {
            // Maps the method to a label for analytics, falling back to the enum name for any
            // other method.
            val loginWay = when(method) {
                LoginWay.Facebook -> "Facebook"
                LoginWay.Apple -> "Apple"
                LoginWay.Google -> "Google"
                else -> method.name
            }
            BrinoTor.trackEvent(
                "LoginRegister_Success",
                mapOf("method" to loginWay),
            )

            // Takes the first linked account whose platform is "wellhub". With none, the id is set
            // to an empty string, so an earlier login's id does not stay set.
            val wellhubAccount = result.userInfo.socialAccounts.firstOrNull { it.platform == "wellhub" }
            if(wellhubAccount != null) {
                LogSink.e("Wellhub")
                WellhubEvents.wellhubUserId = wellhubAccount.id
                BrinoTor.trackEvent("login_success_wellhub", null)
            }
            else {
                LogSink.e("Wellhub")
                WellhubEvents.wellhubUserId = ""
            }

            return true
        }
        if(result is AppNotInstall) {
            val loginWay = when(method) {
                LoginWay.Facebook -> "Facebook"
                LoginWay.Apple -> "Apple"
                LoginWay.Google -> "Google"
                else -> method.name
            }
            // The reason joins the label and the suffix, for example "FacebookAppNotInstall".
            BrinoTor.trackEvent(
                "LoginRegister_failed",
                mapOf("Reason" to "${loginWay}AppNotInstall"),
            )
            Toast.makeText(AppContext.getMainContext(), AppResources.getFormattedString(R.string.app_not_install, loginWay), Toast.LENGTH_SHORT).show()
        }
        else if(result is SignInError) {
            // Only Apple shows a toast for SignInError; Google and Facebook errors are only
            // tracked.
            if(method == LoginWay.Apple)
                Toast.makeText(AppContext.getMainContext(), R.string.general_error, Toast.LENGTH_SHORT).show()
            BrinoTor.trackEvent(
                "LoginRegister_failed",
                mapOf("Reason" to result.error),
            )
        }
        return false
    }

    fun startObserving() {
        // The logging-in text is formatted with 0 as its argument.
        loginViewModel.messages.send(ErrorState(AppResources.getFormattedString(R.string.logging_in, 0)))
        // Create a sync controller with callbacks
        val syncController = SyncProgressController(this, this) { _, _ -> loginViewModel.setLoginState(LoginState.Normal) }
        syncController.start(onFinish = { dismiss() })
    }
}
