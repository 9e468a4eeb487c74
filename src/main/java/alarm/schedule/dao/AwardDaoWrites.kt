package alarm.schedule.dao

import androidx.room.util.performBlocking
import life.enerjoy.alarm.schedule.db.RoomAwardedUser

/*
 * The writes of the Award table (challenge participants and badge holders from the server) that
 * the challenge sync jobs call on ChallengeDataBase's award DAO. A row with the same badge id,
 * challenge id and user id is replaced.
 */

private const val INSERT_AWARD =
    "INSERT OR REPLACE INTO `Award` (`badge_id`,`challenge_id`,`user_id`,`name`,`avatar`,`email`,`joined_at`,`current`,`type`) VALUES (?,?,?,?,?,?,?,?,?)"

/** Stores [users], replacing rows with the same key. */
fun ActionQueryHelper.upsertAll(users: List<RoomAwardedUser>) {
    if (users.isEmpty()) return
    performBlocking(__db, false, true) { connection ->
        connection.prepare(INSERT_AWARD).use { stmt ->
            users.forEach { user ->
                stmt.bindText(1, user.badgeId)
                stmt.bindText(2, user.challengeId)
                stmt.bindText(3, user.userId)
                stmt.bindText(4, user.name)
                stmt.bindText(5, user.avatar)
                stmt.bindText(6, user.email)
                stmt.bindLong(7, user.joinedAt)
                stmt.bindLong(8, user.current.toLong())
                stmt.bindText(9, user.type)
                stmt.step()
                stmt.reset()
            }
        }
    }
}

/** Same as [upsertAll]: the participants of a challenge replace their earlier rows. */
fun ActionQueryHelper.replaceUser(users: List<RoomAwardedUser>) = upsertAll(users)
