package alarm.schedule.dao

import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge

/**
 * Access to the Challenge and Badge tables of HabitDataBase. RoomChallengeDaoImpl runs the
 * queries; ActionLoggingChallengeDao wraps it and records a sync action for each write.
 */
interface ChallengeDao {
    fun getAllChallenges(): List<RoomChallenge>

    fun getAllBadges(): List<RoomBadge>

    fun getChallenge(challengeId: String): RoomChallenge?

    fun getBadge(badgeId: String): RoomBadge?

    fun getBadgesForChallenge(challengeId: String): List<RoomBadge>

    fun insertChallenge(challenge: RoomChallenge)

    fun insertBadge(badge: RoomBadge)
}
