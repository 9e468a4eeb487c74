package app.push.model

import com.google.gson.annotations.SerializedName

/**
 * Request body for deleting a push record for a given habit id.
 *
 * @property deviceToken User token of the device.
 * @property id Habit id to delete push record for.
 */
data class DeletePushRequest(
    @field:SerializedName("user_token") val deviceToken: String = "",
    @field:SerializedName("habit_id") val id: String = "",
    @field:SerializedName("os") val os: String = "android"
)
