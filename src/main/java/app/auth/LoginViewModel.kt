/*
 * Holds the login screen's UI state: the mascot expression, the email and password text flows, and
 * several EventLiveData holders that report connection, sync, session, Google and login progress.
 * login and signInWithGoogle share one pattern: they refuse re-entry while their state is Loading,
 * and when isPasswordEnabled is true they log out and report Success instead of signing in.
 * Otherwise login sends the stored token through a freshly built Retrofit AuthApi, while
 * signInWithGoogle goes through fetchSession; both deliver the result to a LoginResultHandler. The
 * two connection checks set the shared AccountManager status to Logging before launching a
 * LoginCoroutine, and onCleared undoes that status if the view model is destroyed mid-login.
 */
package app.auth

import android.app.Activity
import android.net.ConnectivityManager
import android.net.NetworkInfo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import account.login.model.DetailError
import account.login.model.RequestError
import ad.compose.CallbackDispatcher
import anim.core.LoginCoroutine
import app.billing3.EventLiveData
import app.callback.ResponseCallback
import app.session.SessionManager
import app.content.ResultAggregator
import app.content.UserSessionScope
import app.context.AppContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.network.AuthApi
import app.network3.NetworkClient
import app.session.AccountManager
import app.prefs.PreferenceStore
import app.session.LoginState
import debug.DebugFlags
import app.log.LogSink
import app.state.Loading
import app.state.Success
import app.state.Connected
import app.state.Disconnected
import app.state.Syncing
import app.state.Offline
import app.http.HttpResultCallAdapterFactory
import com.google.gson.Gson
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class LoginViewModel : ViewModel() {
    /** The face the login mascot shows. */
    val expression = androidx.compose.runtime.mutableStateOf(auth.Expression.Normal)

    fun setExpression(value: auth.Expression) {
        expression.value = value
    }


    /**
     * Each status holder is compared against marker objects such as Loading or Connected to stop a
     * second request from starting while one is in progress.
     */
    val connectionState = EventLiveData<Any>(3)

    val syncState = EventLiveData<Any>(3)

    val sessionState = EventLiveData<Any>(3)

    val googleAuthState = EventLiveData<Any>(3)

    val loginState = EventLiveData<Any>(3)

    init {
        EventLiveData<Any>(3)
        EventLiveData<Any>(3)
        EventLiveData<Any>(3)
    }

    /** The outcome of the last forgotten-password request (null before any). */
    val forgotPasswordState = MutableStateFlow<app.loginstate.ForgotPasswordState?>(null)

    val emailFlow = MutableStateFlow("")
    /**
     * The read-only view is for observers; writes go through emailFlow or setEmail.
     */
    val emailStateFlow = emailFlow.asStateFlow()

    val passwordFlow = MutableStateFlow("")
    val passwordStateFlow = passwordFlow.asStateFlow()

    init {
        MutableStateFlow("")
    }

    companion object {

        @JvmStatic
        fun fetchSession(callback: (Boolean) -> Unit, schedulingWorkerFactory: Boolean) {
            AccountManager.getSessionManager()
            val manager = UserSessionScope
            val sessionLauncher = CallbackDispatcher(18) { callback(it as Boolean) }
            manager.launch(block = ResultAggregator(schedulingWorkerFactory, sessionLauncher, null))
        }

        /**
         * Clears the stored session and marks the user as not logged in.
         */
        @JvmStatic
        fun logout(activity: Activity) {
            (AccountManager.store.value as PreferenceStore).clear()
            AccountManager.hasToken.value = false
            UserSessionScope.clearUserSession(true)
            AccountManager.logout()
            AccountManager.signOutGoogle(activity)
            AccountManager.setLoginStatus(LoginState.NotLogin)
        }
    }

    /**
     * When the screen goes away while the status is still Logging, the status reverts to NotLogin.
     * If no uid was obtained, the stored preferences and token flag are also cleared, so an
     * unfinished login leaves no token behind.
     */
    override fun onCleared() {
        if (AccountManager.loginStatus.value == LoginState.Logging) {
            AccountManager.setLoginStatus(LoginState.NotLogin)
            if (AccountManager.uid.length == 0) {
                (AccountManager.store.value as PreferenceStore).clear()
                AccountManager.hasToken.value = false
            }
        }
    }

    fun login(activity: Activity, isPasswordEnabled: Boolean) {
        val state = loginState
        // Returning early while Loading keeps a double tap from sending two requests.
        if (state.value == Loading) return

        state.value = Loading

        // With isPasswordEnabled true, no network call is made: the session is logged out and
        // Success is reported immediately.
        if (isPasswordEnabled) {
            logout(activity)
            state.value = Success
            return
        }

        val anonymitySessionToken = AccountManager.getToken()
        val complete = LoginResultHandler(this, activity, 0)

        // With no stored token, the handler gets false at once and no request is built.
        if (anonymitySessionToken.isEmpty()) {
            complete.invoke(false)
            return
        }

        // The Retrofit instance is rebuilt on each call, taking its base URL from the current
        // session manager; the asynchronous response reaches the same handler through
        // ResponseCallback.
        val builder = Retrofit.Builder().client(NetworkClient.client)
        builder.baseUrl(AccountManager.getSessionManager().getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(HttpResultCallAdapterFactory())
                .build()
                .create(AuthApi::class.java)
                .session(anonymitySessionToken)
                .enqueue(ResponseCallback(complete, 12))
    }

    fun checkConnectionAndSignIn() {
        val state = connectionState
        if (state.value == Connected) return

        val systemService = AppContext.getMainContext().getSystemService("connectivity")
        val connectivityManager = systemService as ConnectivityManager
        // Any exception from the system service is treated the same as having no network.
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (networkInfo == null || !networkInfo.isAvailable) {
            state.value = Disconnected
            return
        }

        state.value = Connected
        // Logging is set before the coroutine starts; onCleared relies on this status to clean up
        // if the screen closes first.
        AccountManager.setLoginStatus(LoginState.Logging)
        viewModelScope.launch(block = LoginCoroutine(this, null, 7))
    }

    fun checkConnectionAndSync() {
        val state = syncState
        // Mirrors checkConnectionAndSignIn but reports Syncing or Offline through syncState.
        if (state.value == Syncing) return

        val systemService = AppContext.getMainContext().getSystemService("connectivity")
        val connectivityManager = systemService as ConnectivityManager
        val networkInfo: NetworkInfo? = try {
            connectivityManager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        if (networkInfo == null || !networkInfo.isAvailable) {
            state.value = Offline
            return
        }

        state.value = Syncing
        AccountManager.setLoginStatus(LoginState.Logging)
        viewModelScope.launch(block = LoginCoroutine(this, null, 8))
    }

    fun signInWithGoogle(activity: Activity, isPasswordEnabled: Boolean) {
        val state = googleAuthState
        if (state.value == Loading) return

        state.value = Loading

        if (isPasswordEnabled) {
            logout(activity)
            state.value = Success
            return
        }

        // Unlike login, this path does not read the token here; fetchSession is called with false.
        fetchSession(LoginResultHandler(this, activity, 1), false)
    }

    /**
     * Uses the same trim-and-lowercase normalization as CredentialValidator.isValidEmail.
     */
    fun getNormalizedEmail(): String {
        return emailFlow.value.trim().lowercase()
    }

    /**
     * Any parse failure yields RequestError(DetailError()) rather than throwing. An empty string
     * makes Gson return null; the !! then throws, and the catch turns that into the default error.
     */
    fun parseAuthResponse(str: String): RequestError {
        return try {
            if (DebugFlags.isDebug) {
                LogSink.instance
            }
            val json: RequestError? = Gson().fromJson(str, RequestError::class.java)
            json!!
        } catch (e: Exception) {
            RequestError(DetailError())
        }
    }

    fun setEmail(email: String) {
        emailFlow.value = email
    }

}
