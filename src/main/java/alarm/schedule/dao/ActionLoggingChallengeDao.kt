/*
 * Wraps another ChallengeDao so reads pass straight through, while each challenge or badge insert
 * is also queued for sync. An insert first writes through the delegate and then reads the same id
 * back. It serialises a push body with the shared Gson instance and hands a RoomAction to
 * HabitSyncManager.pushAction with needRefresh false. The read-back must follow the write, because
 * the action's version comes from the stored row.
 */
package alarm.schedule.dao

import app.core.GsonHolder
import app.habit2.ChallengeBadgePushBody
import app.habit2.ChallengePushBody
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import app.sync.HabitSyncManager

class ActionLoggingChallengeDao(val dao: ChallengeDao) : ChallengeDao {
    override fun getAllChallenges(): List<RoomChallenge> = dao.getAllChallenges()
    override fun getAllBadges(): List<RoomBadge> = dao.getAllBadges()
    override fun getChallenge(challengeId: String): RoomChallenge? = dao.getChallenge(challengeId)
    override fun getBadge(badgeId: String): RoomBadge? = dao.getBadge(badgeId)
    override fun getBadgesForChallenge(challengeId: String): List<RoomBadge> =
        dao.getBadgesForChallenge(challengeId)

    override fun insertChallenge(challenge: RoomChallenge) {
        dao.insertChallenge(challenge)
        // Read after the insert, so this is the row as the delegate stored it rather than any
        // earlier copy; if it is null, the action carries challenge.version instead.
        val existing = dao.getChallenge(challenge.challengeId)

        // A challengeCompletionAt of 0 becomes null, so an unset completion time never goes out as
        // a zero value.
        val body = ChallengePushBody.Challenge(
            challengeId = challenge.challengeId,
            version = challenge.version,
            name = challenge.name,
            status = challenge.status,
            current = challenge.current,
            challengeJoinedAt = challenge.challengeJoinedAt,
            challengeUpdatedAt = challenge.challengeUpdatedAt,
            challengeCompletionAt = challenge.challengeCompletionAt.takeIf { it != 0L }
        )
        val json = GsonHolder.gson.toJson(body)
        // Queue the change as a sync action tagged with the stored version
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "challenge",
                challenge.challengeId,
                1,
                json,
                existing?.version ?: challenge.version,
                0
            ),
            needRefresh = false
        )
    }

    override fun insertBadge(badge: RoomBadge) {
        dao.insertBadge(badge)
        // Same read-after-write as insertChallenge, but awardedAt is passed as is even when it is
        // 0, unlike the challenge's completion time.
        val existing = dao.getBadge(badge.badgeId)
        val body = ChallengeBadgePushBody.Badge(
            badge.badgeId, badge.version, badge.challengeId, badge.name, badge.awardedAt)
        val json = GsonHolder.gson.toJson(body)
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "challenge_badge",
                badge.badgeId,
                1,
                json,
                existing?.version ?: badge.version,
                0
            ),
            needRefresh = false
        )
    }

}
