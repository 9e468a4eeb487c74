package app.account

import app.auth.LoginResult
import org.json.JSONObject

/**
 * Settings of the account module: where to sign in, how requests are signed and which sign-in
 * providers are on. AccountManager uses a default config until the app sets its own
 * (RemoteConfigProvider), which reads the values from remote config.
 */
interface AccountConfig {
    fun isEnabled(): Boolean = true

    fun isFacebookEnabled(): Boolean = false

    /** Whether the user accepted GDPR consent, so account requests may be sent. */
    fun isAccepted(): Boolean = false

    fun getLoginUrl(): String = getBaseUrl() + "bp/user/login"

    suspend fun fetchLoginSettings(): String? = null

    suspend fun fetchSessionToken(): String? = null

    suspend fun buildDeviceParams(): HashMap<String, String> = HashMap()

    /** Runs after a sign-in reply: result tells whether the server accepted it. */
    suspend fun submitLogin(result: Boolean, jsonObject: JSONObject): LoginResult = LoginResult.Success

    fun processLoginParams(originalLoginParamJson: String): String = originalLoginParamJson

    fun getBaseUrl(): String = ""

    fun getBaseUrlKey(): String = ""

    fun getEncryptedKey(): String = ""

    fun getSignKey(): String = ""

    fun getKeyId(): String = ""

    fun getAppIdKey(): String = ""

    fun getGoogleClientId(): String = ""
}
