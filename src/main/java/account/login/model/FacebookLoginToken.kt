package account.login.model

import json.JsonField

/**
 * expirationDateTime is a Long sent as expiration_date, and id stays public.
 */
data class FacebookLoginToken(
    @JsonField("access_token") private val accessToken: String,
    @JsonField("expiration_date")
    private val expirationDateTime: Long,
    @JsonField("id")
    val id: String
)
