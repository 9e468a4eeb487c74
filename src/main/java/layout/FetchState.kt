package layout

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import life.enerjoy.alarm.schedule.db.RoomAwardedUser

/**
 * The query block of ChallengeDataBase's award DAO (ActionQueryHelper.getActionsFor), run by
 * performBlocking on a connection: the Award rows of one type ("badge" or "challenge") for a
 * challenge and badge, at most [limit] of them. [kind] is the block's index in the compiled
 * merged lambda; 4 is the Award read.
 */
class FetchState(
    @JvmField val limit: Int,
    @JvmField val kind: Int,
    @JvmField val type: String,
    @JvmField val challengeId: String,
    @JvmField val badgeId: String,
) : Function1<SQLiteConnection, Any?> {

    override fun invoke(connection: SQLiteConnection): Any? {
        check(kind == 4) { "unknown query kind $kind" }
        val stmt = connection.prepare("SELECT * FROM Award WHERE type = ? AND challenge_id = ? AND badge_id = ? LIMIT ?")
        try {
            stmt.bindText(1, type)
            stmt.bindText(2, challengeId)
            stmt.bindText(3, badgeId)
            stmt.bindLong(4, limit.toLong())
            val badgeIdIndex = getColumnIndexOrThrow(stmt, "badge_id")
            val challengeIdIndex = getColumnIndexOrThrow(stmt, "challenge_id")
            val userIdIndex = getColumnIndexOrThrow(stmt, "user_id")
            val nameIndex = getColumnIndexOrThrow(stmt, "name")
            val avatarIndex = getColumnIndexOrThrow(stmt, "avatar")
            val emailIndex = getColumnIndexOrThrow(stmt, "email")
            val joinedAtIndex = getColumnIndexOrThrow(stmt, "joined_at")
            val currentIndex = getColumnIndexOrThrow(stmt, "current")
            val typeIndex = getColumnIndexOrThrow(stmt, "type")
            val result = mutableListOf<RoomAwardedUser>()
            while (stmt.step()) {
                result.add(
                    RoomAwardedUser(
                        stmt.getText(badgeIdIndex),
                        stmt.getText(challengeIdIndex),
                        stmt.getText(userIdIndex),
                        stmt.getText(nameIndex),
                        stmt.getText(avatarIndex),
                        stmt.getText(emailIndex),
                        stmt.getLong(joinedAtIndex),
                        stmt.getLong(currentIndex).toInt(),
                        stmt.getText(typeIndex),
                    )
                )
            }
            return result
        } finally {
            stmt.close()
        }
    }
}
