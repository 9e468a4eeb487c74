package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * When no token is set, the token is an empty string.
 */
data class UserSession(
    @JsonField("session_token")
    val sessionToken: String = ""
)
