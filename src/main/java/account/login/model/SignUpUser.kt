package account.login.model

import json.JsonField

data class SignUpUser(
    @JsonField("uid")
    val uid: String = "",
    @JsonField("is_new_user")
    val isNewUser: Boolean = false,
    @JsonField("session")
    val session: UserSession = UserSession(),
    @JsonField("email")
    val email: UserEmail? = null,
    @JsonField("cuid")
    val cuid: String = ""
) {
    /**
     * Empty rather than null when no email object is present.
     */
    val emailAddress: String
        get() = email?.emailAddress ?: ""
}
