/*
 * Maps one linked social login of a user record with Gson.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class UserSocialAccount(
    @SerializedName("access_token")
    val accessToken: String = "",
    @SerializedName("expiration_date")
    val expirationDate: Long = 0,
    @SerializedName("id")
    val id: String = "",
    @SerializedName("platform")
    val platform: String = "android"
)
