package account.login.model

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Both defaults allow construction with no arguments, and platform is android.
 */
data class ForgotPasswordParam(
    @JsonField("email")
    val email: String = "",
    @JsonField("platform")
    val platform: String = "android"
)
