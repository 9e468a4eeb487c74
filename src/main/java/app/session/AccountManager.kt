package app.session

import android.app.Activity
import androidx.lifecycle.MutableLiveData
import app.account.AccountConfig
import app.common.DefaultCallback
import app.content.UserSessionScope
import app.core3.RemoteConfigProvider
import app.prefs.PreferenceStore
import app.prefs.SettingsProvider
import app.prefs.intPreference
import app.prefs.stringPreference
import com.facebook.AccessToken
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.Date

/**
 * Session state lives in the preference store from SwitchTask(0). An empty string, or accountType
 * -1, means no value is stored.
 */
object AccountManager : SettingsProvider {
    @JvmField
    var customConfig: RemoteConfigProvider? = null

    @JvmField
    val store: Lazy<Any?> = lazy(SwitchTask(0))

    /**
     * These delegates must stay above hasToken and loginState, whose initializers read them.
     */
    var uid: String by stringPreference(this, "userId", "")
        private set
    private var thirdPartyId: String by stringPreference(this, "thirdPartyId", "")
    var accountType: Int by intPreference(this, "accountType", -1)
        private set
    private var sessionToken: String by stringPreference(this, "sessionToken", "")
    private var anonymousUID: String by stringPreference(this, "anonymousUserId", "")
    var anonymitySessionToken: String by stringPreference(this, "anonymitySessionToken", "")
        private set

    // Whether a regular (not anonymous) session token is stored
    val hasSessionToken: Boolean
        get() = sessionToken.isNotEmpty()

    @JvmField
    val defaultCallback = DefaultCallback(2)

    // Whether a regular or anonymous session token is stored
    @JvmField
    val hasToken = MutableLiveData(getToken().isNotEmpty())

    // Supplies the id sent with the anonymous login request
    @JvmField
    var anonymousIdProvider: suspend () -> String = AnonymousIdLoader()

    /**
     * The initial value is computed once at object creation, and afterwards it changes only
     * through updateLoginState.
     */
    @JvmField
    val loginState = MutableLiveData(if (isLogin()) LoginState.Login else LoginState.NotLogin)

    @JvmField
    val scope = CoroutineScope(Dispatchers.IO)

    override fun getSettings() = store.value as PreferenceStore

    /** The login status LiveData (loginState under the name most callers use). */
    @JvmStatic
    val loginStatus
        get() = loginState

    @JvmStatic
    fun setLoginStatus(status: LoginState) = updateLoginState(status)

    /** The session facts (server, client ids, sign-out). */
    @JvmStatic
    fun getSessionManager(): SessionManager = SessionManager

    @JvmStatic
    @get:JvmName("sessionManagerValue")
    val sessionManager: SessionManager
        get() = SessionManager

    @JvmStatic
    fun getConfig(): AccountConfig = customConfig ?: object : AccountConfig {}

    @JvmStatic
    fun logoutFacebook() {
        if (getConfig().isFacebookEnabled()) {
            val token = AccessToken.getCurrentAccessToken()
            // Logs out only while the token has not yet expired.
            if (token != null && !Date().after(token.expires)) {
                LoginManager.getInstance().logOut()
            }
        }
    }

    @JvmStatic
    fun signOutGoogle(activity: Activity?) {
        if (activity != null) {
            if (GoogleSignIn.getLastSignedInAccount(activity) != null) {
                val client = GoogleSignIn.getClient(activity, GoogleSignInOptions.DEFAULT_SIGN_IN)
                client.signOut()
            }
        }
    }

    fun getAccountId() = if (uid.isNotEmpty()) uid else "kAccountAnonymousID"

    /**
     * The regular token wins, and the anonymous one is used only when none is stored.
     */
    fun getToken() = sessionToken.ifEmpty { anonymitySessionToken }

    fun getCurrentUid() = uid.ifEmpty { anonymousUID }

    /**
     * All three must be set, and the saveLogin(-1, ...) call in logout makes this false.
     */
    fun isLogin(): Boolean {
        return uid.isNotEmpty() && sessionToken.isNotEmpty() && accountType != -1
    }

    fun logout() {
        // Only the regular login is cleared. The anonymous uid and token remain, so getToken falls
        // back to the anonymous token.
        saveLogin(-1, "", "", "")
        UserSessionScope.clearUserSession(false)
        updateLoginState(LoginState.NotLogin)
    }

    fun saveAnonymousLogin(uid: String, token: String) {
        anonymousUID = uid
        anonymitySessionToken = token
        // This is refreshed after both writes so observers see the token getToken now returns.
        hasToken.postValue(getToken().isNotEmpty())
    }

    fun saveLogin(type: Int, userId: String, thirdPartyId: String, sessionToken: String) {
        this.thirdPartyId = thirdPartyId
        accountType = type
        uid = userId
        this.sessionToken = sessionToken
        hasToken.postValue(getToken().isNotEmpty())
    }

    /**
     * Nothing is launched while an anonymous token is stored, and the login runs on the IO scope.
     */
    fun ensureAnonymousLogin() {
        if (anonymitySessionToken.isNotEmpty()) {
            return
        }
        scope.launch {
            UserSegmentSync()
        }
    }

    /** Sets the account configuration and the supplier of the id sent with the anonymous login. */
    fun init(config: RemoteConfigProvider, idProvider: suspend () -> String) {
        customConfig = config
        anonymousIdProvider = idProvider
    }

    /** Refreshes the session: makes sure there is at least an anonymous login. */
    fun refresh() {
        ensureAnonymousLogin()
    }

    @Synchronized
    fun updateLoginState(status: LoginState) {
        loginState.postValue(status)
    }

    // ── used by the HTTP signing and sync code (H4) ──────────────────

    @JvmStatic
    fun getInstance(): AccountManager = this

    fun isLoggedIn(): Boolean = isLogin()

    /** The session token that requests are signed with: the account's, else the anonymous one. */
    fun getAccessToken(): String = getToken()

    fun sessionToken(): String = getToken()

    fun getAnonymitySessionToken2(): String = anonymitySessionToken

    fun getPrefs(): PreferenceStore = getSettings()

    fun getPreferences(): PreferenceStore = getSettings()

    /** The key that account-scoped request bodies are encrypted with (see BodyCipher). */
    class KeyInfo(val key: String)

    fun getKeyInfo(): KeyInfo = KeyInfo(getConfig().getEncryptedKey())

    fun signAppId(): String = getConfig().getAppIdKey()

    fun signKeyId(): String = getConfig().getKeyId()

    fun signKeySecret(): String = getConfig().getSignKey()
}
