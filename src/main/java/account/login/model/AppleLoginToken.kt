package account.login.model

import json.JsonField

/**
 * The userId property is sent under the JSON key id.
 */
data class AppleLoginToken(
    @JsonField("code")
    val code: String,
    @JsonField("id")
    val userId: String,
    @JsonField("identity_token")
    val identityToken: String
)
