/*
 * Maps a sign-up reply with Gson, and every field has a default for a key the reply leaves out.
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class SignUpUser(
    @SerializedName("uid")
    val uid: String = "",
    @SerializedName("is_new_user")
    val isNewUser: Boolean = false,
    @SerializedName("session")
    val session: UserSession = UserSession(),
    @SerializedName("email")
    val email: UserEmail? = null,
    @SerializedName("cuid")
    val cuid: String = ""
) {
    /**
     * Falls back to an empty string when the reply has no email object.
     */
    val emailAddress: String
        get() = email?.emailAddress ?: ""
}
