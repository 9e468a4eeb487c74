/*
 * Maps a full user record with Gson, with the same keys as the sign-up reply plus name, creation
 * time, phone and linked social accounts.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class UserInfo(
    @SerializedName("create_time")
    val createTime: Long = 0,
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("is_new_user")
    val isNewUser: Boolean = false,
    @SerializedName("session")
    val session: UserSession = UserSession(),
    @SerializedName("social_accounts")
    val socialAccounts: List<UserSocialAccount> = listOf(),
    @SerializedName("phone")
    private var phone: UserPhone? = null,
    @SerializedName("email")
    val email: UserEmail? = null,
    @SerializedName("cuid")
    val cuid: String = ""
) {
    /**
     * Empty string when no email object came back.
     */
    val emailAddress: String
        get() = email?.emailAddress ?: ""
}
