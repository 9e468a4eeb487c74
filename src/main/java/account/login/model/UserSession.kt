package account.login.model

import json.JsonField

/**
 * When no token is set, the token is an empty string.
 */
data class UserSession(
    @JsonField("session_token")
    val sessionToken: String = ""
)
