/*
 * Google sign-in credential holding only the ID token, sent as "id_token".
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class GoogleLoginToken(
    @SerializedName("id_token")
    val idToken: String
)
