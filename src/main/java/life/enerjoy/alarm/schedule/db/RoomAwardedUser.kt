/*
 * Immutable holder for an awarded user's entry; all nine fields are required, with no defaults.
 */
package life.enerjoy.alarm.schedule.db

data class RoomAwardedUser(
    val badgeId: String,
    val challengeId: String,
    val userId: String,
    val name: String,
    val avatar: String,
    val email: String,
    val joinedAt: Long,
    val current: Int,
    val type: String
)
