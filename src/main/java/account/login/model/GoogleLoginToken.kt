package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Only the ID token is sent, under the key id_token.
 */
data class GoogleLoginToken(
    @JsonField("id_token")
    val idToken: String
)
