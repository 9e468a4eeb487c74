package app.push.model

import com.google.gson.annotations.SerializedName

/**
 * Request payload for registering multiple push notifications.
 *
 * @property list List of remote push data objects to register.
 */
data class RegisterPushRequest(
    @SerializedName("list") val list: List<RemotePushData>
)
