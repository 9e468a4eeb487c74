package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * user is never null and defaults to a UserInfo built with no arguments.
 */
data class LoginResponse(
    @JsonField("user")
    val user: UserInfo = UserInfo()
)
