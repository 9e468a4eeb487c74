package account.login.model

import json.JsonField

/**
 * Only the ID token is sent, under the key id_token.
 */
data class GoogleLoginToken(
    @JsonField("id_token")
    val idToken: String
)
