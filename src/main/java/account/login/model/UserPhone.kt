/*
 * Maps a phone record with Gson; its single field is private.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class UserPhone(
    @SerializedName("phone_number")
    private var phoneNumber: String = ""
)
