package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * phoneNumber is private, and no member of this class exposes it.
 */
data class UserPhone(
    @JsonField("phone_number")
    private var phoneNumber: String = ""
)
