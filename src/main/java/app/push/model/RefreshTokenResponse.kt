/*
 * Gson model for a token refresh reply; isNewDevice defaults to false.
 */
package app.push.model

import com.google.gson.annotations.SerializedName

data class RefreshTokenResponse(
    @SerializedName("is_new") val isNewDevice: Boolean = false
)
