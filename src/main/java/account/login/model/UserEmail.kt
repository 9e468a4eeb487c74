package account.login.model

import json.JsonField

/**
 * Defaults are an empty address, unverified, and an empty time.
 */
data class UserEmail(
    @JsonField("email_address")
    val emailAddress: String = "",
    @JsonField("verified")
    val verified: Boolean = false,
    @JsonField("verified_time")
    val verifiedTime: String = ""
)
