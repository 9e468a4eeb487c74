package account.login.model

import json.JsonField

/**
 * platform defaults to android unless the caller passes another value.
 */
data class EmailPasswordEntity(
    @JsonField("email")
    val email: String,
    @JsonField("password")
    val password: String,
    @JsonField("platform")
    val platform: String = "android",
)
