/*
 * Holds the email part of a user reply, mapped by Gson; verifiedTime stays an unparsed string.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class UserEmail(
    @SerializedName("email_address")
    val emailAddress: String = "",
    @SerializedName("verified")
    val verified: Boolean = false,
    @SerializedName("verified_time")
    val verifiedTime: String = ""
)
