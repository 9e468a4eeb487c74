/*
 * Wraps the session token of a login reply, empty when absent.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class UserSession(
    @SerializedName("session_token")
    val sessionToken: String = ""
)
