/*
 * Login reply model; user falls back to a default UserInfo when no argument is given.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class LoginResponse(
    @SerializedName("user")
    val user: UserInfo = UserInfo()
)
