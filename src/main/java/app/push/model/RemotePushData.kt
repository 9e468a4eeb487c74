/*
 * Describes one habit's repeating reminder schedule for the push server, and is listed inside
 * RegisterPushRequest. Gson writes each field under the snake_case name in its annotation.
 */
package app.push.model

import com.google.gson.annotations.SerializedName

/**
 * Only title, body, sound and os have defaults, so callers must pass every schedule number and
 * dayRepeatNumberList, which Gson writes as a JSON array of ints.
 */
data class RemotePushData(
	@field:SerializedName("habit_id") val pushId: String,
	@field:SerializedName("user_token") val userToken: String,
	@field:SerializedName("timezone") val timezone: Int,
	@field:SerializedName("daily_start_time") val dailyStartTime: Int,
	@field:SerializedName("daily_end_time") val dailyEndTime: Int,
	@field:SerializedName("daily_repeat_minute_interval") val dailyRepeatMinuteInterval: Int,
	@field:SerializedName("start_date") val startDate: Int,
	@field:SerializedName("end_date") val endDate: Int,
	@field:SerializedName("day_repeat_model") val dayRepeatModel: Int,
	@field:SerializedName("day_repeat_interval") val dayRepeatInterval: Int,
	@field:SerializedName("title") val title: String = "xxx",
	@field:SerializedName("body") val body: String = "xxx",
	@field:SerializedName("sound") val sound: String = "default",
	@field:SerializedName("os") val os: String = "android",
	@field:SerializedName("day_repeat_number_list") val dayRepeatNumberList: List<Int>
)
