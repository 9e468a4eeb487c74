package account.login.model

import json.JsonField

data class UserSocialAccount(
    @JsonField("access_token")
    val accessToken: String = "",
    @JsonField("expiration_date")
    val expirationDate: Long = 0,
    @JsonField("id")
    val id: String = "",
    @JsonField("platform")
    val platform: String = "android"
)
