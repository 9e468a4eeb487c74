/*
 * Facebook credentials for login; the expiration is a Long sent as "expiration_date", and only id
 * is publicly readable.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class FacebookLoginToken(
    @SerializedName("access_token") private val accessToken: String,
    @SerializedName("expiration_date")
    private val expirationDateTime: Long,
    @SerializedName("id")
    val id: String
)
