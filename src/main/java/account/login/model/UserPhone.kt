package account.login.model

import json.JsonField

/**
 * phoneNumber is private, and no member of this class exposes it.
 */
data class UserPhone(
    @JsonField("phone_number")
    private var phoneNumber: String = ""
)
