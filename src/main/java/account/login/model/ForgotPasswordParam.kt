/*
 * Forgot-password request carrying the email, with platform defaulting to "android".
 */
package account.login.model

import com.google.gson.annotations.SerializedName

data class ForgotPasswordParam(
    @SerializedName("email")
    val email: String = "",
    @SerializedName("platform")
    val platform: String = "android"
)
