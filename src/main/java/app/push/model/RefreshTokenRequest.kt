package app.push.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for refreshing a device token together with its current timezone.
 *
 * @property deviceToken User token of the device.
 * @property currentTimezone The device's current timezone.
 */
data class RefreshTokenRequest(
	@field:SerializedName("user_token") val deviceToken: String,
	@field:SerializedName("os") val os: String = "android",
	@field:SerializedName("current_timezone") val currentTimezone: Int
)
