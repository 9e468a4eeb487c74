package account.login.model

import json.JsonField

/**
 * user is never null and defaults to a UserInfo built with no arguments.
 */
data class LoginResponse(
    @JsonField("user")
    val user: UserInfo = UserInfo()
)
