package account.login.model

import json.JsonField

data class UserInfo(
    @JsonField("create_time")
    val createTime: Long = 0,
    @JsonField("uid")
    val uid: String = "",
    @JsonField("name")
    val name: String = "",
    @JsonField("is_new_user")
    val isNewUser: Boolean = false,
    @JsonField("session")
    val session: UserSession = UserSession(),
    @JsonField("social_accounts")
    val socialAccounts: List<UserSocialAccount> = listOf(),
    @JsonField("phone")
    private var phone: UserPhone? = null,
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
