package account.login.model

import json.JsonField

/**
 * Both defaults allow construction with no arguments, and platform is android.
 */
data class ForgotPasswordParam(
    @JsonField("email")
    val email: String = "",
    @JsonField("platform")
    val platform: String = "android"
)
