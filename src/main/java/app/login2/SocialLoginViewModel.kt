/*
 * Runs Google, Facebook and Apple sign-in and publishes progress and outcome through the LiveData
 * state. tryStartLogin sets Loading and the Logging status, and refuses a second login while one
 * is loading. registerLauncher must run first: it creates the launcher that returns Google's
 * result to the fragment and, with an active session, the Facebook callback manager fed by
 * onActivityResult. Tokens go to SocialLogin.login in viewModelScope, and errors go through
 * postResult. awaitWithLifecycle suspends a coroutine until one way's result arrives.
 */
package app.login2

import account.login.model.AppleLoginParam
import account.login.model.AppleLoginToken
import account.login.model.FacebookLoginParam
import account.login.model.FacebookLoginToken
import account.login.model.GoogleLoginParam
import account.login.model.GoogleLoginToken
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.facebook.AccessToken
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import app.auth.LoginWay
import app.context.AppContext
import app.dialog.BaseDialogFragment
import app.session.AccountManager
import app.session.LoginState
import com.facebook.CallbackManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import debug.DebugFlags
import android.app.Activity
import app.log.LogSink
import com.facebook.login.LoginManager
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.GoogleApiAvailability
import kotlinx.coroutines.launch

class SocialLoginViewModel : ViewModel() {

    /**
     * Holds Loading while a login runs, then an error from postResult or another result;
     * tryStartLogin reads it to refuse overlapping logins.
     */
    val state = MutableLiveData<Any>()

    private var callbackManager: CallbackManager? = null
    private var launcher: ActivityResultLauncher<Intent>? = null

    /**
     * Resets a Logging status so a view model dropped mid-login does not leave the session in
     * Logging, then releases the Facebook callback and the launcher.
     */
    override fun onCleared() {
        if (AccountManager.loginStatus.value == LoginState.Logging) {
            AccountManager.setLoginStatus(LoginState.NotLogin)
        }
        // The callback is registered only when registerLauncher created callbackManager.
        if (callbackManager != null) {
            LoginManager.getInstance().unregisterCallback(callbackManager)
        }
        launcher?.unregister()
    }

    fun signOutAll(callback: (Boolean) -> Unit) {
        AccountManager.sessionManager.signOut { callback(it) }
    }

    fun startGoogleSignIn(activity: Activity?) {
        activity ?: return
        val clientId = AccountManager.sessionManager.serverClientId
        // An empty client id returns before tryStartLogin, so state is left untouched and nothing
        // is posted.
        if (clientId.isEmpty()) {
            if (DebugFlags.enabled) LogSink.i("serverClientId is null")
            return
        }
        if (!tryStartLogin()) return
        val googleApiAvailability = GoogleApiAvailability.getInstance()
        val code = googleApiAvailability.isGooglePlayServicesAvailable(activity)
        // 0 is the success code of isGooglePlayServicesAvailable; any other code, such as missing
        // or outdated Play services, is posted as AppNotInstall.
        if (code != 0) {
            if (DebugFlags.enabled) LogSink.i("google play service app not install")
            postResult(AppNotInstall())
            return
        }
        val googleSignInOptions = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestIdToken(clientId)
            .build()
        val googleSignInClient = GoogleSignIn.getClient(activity, googleSignInOptions)
        val intent = googleSignInClient.signInIntent
        // The result comes back through the launcher callback set in registerLauncher.
        launcher?.launch(intent) ?: run {
            if (DebugFlags.enabled) LogSink.e("launcher is null can't start google")
        }
    }

    fun loginWithFacebook(fragment: Fragment) {
        // tryStartLogin runs before the session check, so the AuthFailure below replaces the
        // Loading it set.
        if (!tryStartLogin()) return
        if (!AccountManager.sessionManager.isSessionActive) {
            /** 沒有 userSessionScope 不應該執行 facebook login */
            AppContext.mainHandler
            postResult(AuthFailure(LoginWay.Facebook, "Facebook login requires an active session"))
            return
        }
        try {
            // The outcome reaches the FacebookLoginCallback registered in registerLauncher once
            // onActivityResult forwards the activity result.
            LoginManager.getInstance().logIn(fragment, listOf("public_profile", "email"))
        } catch (se: Exception) {
            if (DebugFlags.enabled) LogSink.w("Facebook login launch failed=${se.message}")
            postResult(AuthFailure(LoginWay.Facebook, "Facebook login launch failed=${se.message}"))
        }
    }

    fun loginWithApple(loginToken: AppleLoginToken) {
        // Blank credentials are rejected before tryStartLogin, so the error is posted without
        // entering Loading.
        if (loginToken.code.isBlank() || loginToken.userId.isBlank() || loginToken.identityToken.isBlank()) {
            postResult(AuthFailure(LoginWay.Apple, "Apple login credentials are incomplete"))
            return
        }
        if (!tryStartLogin()) return
        viewModelScope.launch {
            SocialLogin.login(LoginWay.Apple, AppleLoginParam(loginToken), loginToken, this@SocialLoginViewModel)
        }
    }

    /** Logs in on the account server with the id token of a Google sign-in. */
    fun loginWithGoogleToken(idToken: String) {
        viewModelScope.launch {
            GoogleLoginToken(idToken).let { SocialLogin.login(LoginWay.Google, GoogleLoginParam(it), it, this@SocialLoginViewModel) }
        }
    }

    /** Logs in on the account server with the token of a Facebook login. */
    fun loginWithFacebookToken(accessToken: AccessToken) {
        // expires.time gives the expiry as epoch milliseconds.
        val token = FacebookLoginToken(accessToken.token, accessToken.expires.time, accessToken.userId)
        viewModelScope.launch {
            SocialLogin.login(LoginWay.Facebook, FacebookLoginParam(token), token, this@SocialLoginViewModel)
        }
    }

    /**
     * Runs start, which begins a social login of way, and suspends until state holds the result
     * of that login (Success or a SignInError of the same way). The wait is dropped with owner's
     * lifecycle.
     */
    suspend fun awaitWithLifecycle(owner: LifecycleOwner, way: LoginWay, start: () -> Any?): SocialLoginState {
        // start runs before the observer is attached; LiveData hands a new observer the latest
        // value once owner is active, so a result posted meanwhile is still seen.
        start()
        return suspendCancellableCoroutine { continuation ->
            // The first commit's observer (LoginStateObserver): the way's success or error resumes once.
            val active = kotlin.jvm.internal.Ref.BooleanRef().apply { element = true }
            val observerRef = kotlin.jvm.internal.Ref.ObjectRef<Observer<SocialLoginState>>()
            val observer = app.login.LoginStateObserver(active, way, this, observerRef, continuation)
            // Filled after construction because the observer needs a reference to itself.
            observerRef.element = observer
            @Suppress("UNCHECKED_CAST")
            state.observe(owner, observer as Observer<Any>)
            // LiveData also removes the observer by itself when owner is destroyed.
            continuation.invokeOnCancellation { active.element = false; state.removeObserver(observer as Observer<Any>) }
        }
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Without a callbackManager, because no session was active at registration, the result is
        // dropped.
        callbackManager?.onActivityResult(requestCode, resultCode, data)
    }

    fun registerLauncher(fragment: BaseDialogFragment) {
        // Each call replaces the launcher with one tied to the given fragment.
        launcher?.unregister()
        run {
            // registerForActivityResult throws if called after the fragment has started, so this
            // must run early in the fragment's lifecycle.
            launcher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                // Google 登入結果交給登入頁處理
                fragment.onGoogleSignInResult(this, result)
            }
        }

        // Created at most once per view model; later calls keep the first callback.
        if (AccountManager.sessionManager.isSessionActive && callbackManager == null) {
            callbackManager = CallbackManager.Factory.create()
            LoginManager.getInstance()
                .registerCallback(callbackManager, FacebookLoginCallback(this))
        }
    }

    fun postResult(error: SignInError) {
        AccountManager.logout()
        // postValue dispatches later on the main thread, so state.value stays Loading until then;
        // of several posts before dispatch, only the last is delivered.
        state.postValue(error)
    }

    /** 如果狀況是在登入中再次開啟登入, 会执行 return false,防止非预期处理 */
    fun tryStartLogin() = if (state.value == Loading) {
        false
    } else {
        state.value = Loading
        AccountManager.setLoginStatus(LoginState.Logging)
        true
    }
}
