package app.period

import life.enerjoy.alarm.schedule.db.RoomAwardedUser

/**
 * One row of the challenge list: the challenge, the user's status in it, how many people joined
 * and some of the other participants.
 */
data class ChallengeItemData(
    val challenge: ChallengeType,
    val status: ChallengeStatus,
    val count: Int,
    val users: List<RoomAwardedUser>,
) {
    val config: ChallengeType get() = challenge
}
