/*
 * Gson maps the snake_case JSON keys onto this day-numbered task entry; absent keys keep their
 * defaults, so rewardType falls back to "diamond" and deletedAt to null.
 */
package model

import com.google.gson.annotations.SerializedName

data class Diamond(
    @field:SerializedName("day")
    val day: Int = 0,
    @field:SerializedName("task_id")
    val taskId: String = "",
    @field:SerializedName("status")
    val status: Int = 0,
    @field:SerializedName("rewards")
    val rewards: Int = 0,
    @field:SerializedName("reward_type")
    val rewardType: String = "diamond",
    @field:SerializedName("version")
    val version: Int = 0,
    @field:SerializedName("deleted_at")
    val deletedAt: Long? = null,
)
