/*
 * Email and password credentials serialized by Gson; platform is "android" unless the caller
 * overrides it.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class EmailPasswordEntity(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("platform")
    val platform: String = "android",
)
