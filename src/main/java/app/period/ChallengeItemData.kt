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
    /** A row for a running challenge's remote config (its name is the challenge id of a known type). */
    constructor(config: ChallengeConfig, status: ChallengeStatus, count: Int, users: List<RoomAwardedUser>) :
        this(ChallengeType.entries.first { it.typeId == config.getName() }, status, count, users)

    val config: ChallengeType get() = challenge
}
