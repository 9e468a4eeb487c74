/*
 * Immutable challenge snapshot with three Long timestamps; all eight fields are required, with no
 * defaults.
 */
package life.enerjoy.alarm.schedule.db

data class RoomChallenge(
    val challengeId: String,
    val version: Int,
    val name: String,
    val status: String,
    val current: Int,
    val challengeJoinedAt: Long,
    val challengeUpdatedAt: Long,
    val challengeCompletionAt: Long,
)
