package model

import V9.b

/**
 * rewardType defaults to "diamond"; every other field defaults to zero, empty or null.
 */
data class Diamond(
    @field:b("day")
    val day: Int = 0,
    @field:b("task_id")
    val taskId: String = "",
    @field:b("status")
    val status: Int = 0,
    @field:b("rewards")
    val rewards: Int = 0,
    @field:b("reward_type")
    val rewardType: String = "diamond",
    @field:b("version")
    val version: Int = 0,
    @field:b("deleted_at")
    val deletedAt: Long? = null,
)
