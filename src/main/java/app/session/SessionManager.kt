package app.session

import remoteconfig.RemoteConfigReader

/**
 * Facts about the account session: whether a session (regular or anonymous) is open, where the
 * account server is, and the Google sign-in client id. Reached through
 * AccountManager.getSessionManager().
 */
object SessionManager {

    /** A session is open once a session token (regular or anonymous) is stored. */
    val isSessionActive: Boolean
        get() = AccountManager.getToken().isNotEmpty()

    fun isActive(): Boolean = isSessionActive

    /** The account server's base URL (App/Server/BP/BaseUrl), ending with a slash. */
    fun getBaseUrl(): String =
        RemoteConfigReader.getString("App", "Server", "BP", "BaseUrl").trim().trimEnd('/') + "/"

    fun getApiBase(): String = getBaseUrl()

    /** The server client id Google sign-in asks an id token for; empty when not configured. */
    val serverClientId: String
        get() = RemoteConfigReader.getString("App", "Account", "GoogleClientID").trim()

    /** Signs out of the social providers and the account; callback gets true when done. */
    fun signOut(callback: (Boolean) -> Unit) {
        AccountManager.logoutFacebook()
        AccountManager.logout()
        callback(true)
    }

    /** The advertising id sent with logins; Google Play services are not here, so it is empty. */
    suspend fun getGaid(): String = ""

    /** The device's own user id, the one the anonymous login registers. */
    suspend fun getCuid(): String = AccountManager.anonymousIdProvider.invoke()
}
