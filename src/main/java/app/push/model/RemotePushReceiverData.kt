package app.push.model

import com.google.gson.annotations.SerializedName

// cloud notification
/**
 * Data received from a cloud push notification.
 *
 * @property title Title of the notification.
 * @property desc Description or body text of the notification.
 * @property recordId ID of the related record.
 */
data class RemotePushReceiverData(
	@field:SerializedName("title") val title: String,
	@field:SerializedName("desc") val desc: String,
	@field:SerializedName("recordId") val recordId: String
)
