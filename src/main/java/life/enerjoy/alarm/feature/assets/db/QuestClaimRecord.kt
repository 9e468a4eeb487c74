package life.enerjoy.alarm.feature.assets.db

/**
 * One row of `QuestClaimRecord`: the claim state of a quest's reward on questDay, keyed by
 * questId and questDay.
 */
data class QuestClaimRecord(
    val questId: String,
    val questDay: Int,
    val claimStatus: Int,
    val diamondCount: Int,
    val rewardType: String,
    val version: Int,
)
