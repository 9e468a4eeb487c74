/*
 * Immutable badge record; every field is required and equality compares all five.
 */
package life.enerjoy.alarm.schedule.db

data class RoomBadge(
    val badgeId: String,
    val version: Int,
    val challengeId: String,
    val name: String,
    val awardedAt: Long
)
