/*
 * Fetches award data for one challenge and a list of user ids from ServerApi, then writes each
 * returned badge's count to settings and its awarded users to the local database.
 */
package app.challenge

import app.sync.ServerApi
import alarm.schedule.dao.replaceUser
import alarm.schedule.dao.upsertAll
import java.net.HttpURLConnection
import life.enerjoy.alarm.schedule.db.RoomAwardedUser

class AwardedUsersJob(private val challengeId: String, private val userIds: List<String>) {
    suspend fun run() {
        val (code, response) = ServerApi.searchItems(challengeId, userIds)
        // Any status other than HTTP 200 ends the job without writing anything.
        if (code != HttpURLConnection.HTTP_OK) return
        for (item in response.data) {
            ChallengeBadgeManager.settings.putInt(item.allCount, "badge_${item.challengeId}_${item.badgeId}")
            val db = ChallengeBadgeManager.challengeDatabase()
            // Each awarded user becomes one RoomAwardedUser row for this badge and challenge,
            // tagged with the literal "badge", and all of them go to upsertAll in one call.
            db.getAwardDao().upsertAll(item.awardedUsers.map {
                RoomAwardedUser(
                    item.badgeId,
                    item.challengeId,
                    it.userId,
                    it.name,
                    it.avatar,
                    it.email,
                    it.joinTime,
                    it.current,
                    "badge",
                )
            })
        }
    }
}
