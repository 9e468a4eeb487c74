/*
 * Apple sign-in credentials; Gson writes userId under the JSON key "id" rather than its property
 * name.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class AppleLoginToken(
    @SerializedName("code")
    val code: String,
    @SerializedName("id")
    val userId: String,
    @SerializedName("identity_token")
    val identityToken: String
)
