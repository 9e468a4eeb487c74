/*
 * Fetches challenge records for the ids in list and, for each challenge, saves its allCount under
 * a challenge_count_ key and passes its participants, mapped to RoomAwardedUser rows, to
 * replaceUser.
 */
package app.challenge

import app.sync.ServerApi
import alarm.schedule.dao.replaceUser
import alarm.schedule.dao.upsertAll
import life.enerjoy.alarm.schedule.db.RoomAwardedUser

suspend fun  ChallengeUserSync(list:ArrayList<String>) {
    val (code, result) = ServerApi.fetchItems(list)
    // Any code other than 200 returns before settings or the database are touched.
    if (code != 200) {
        return
    }
    result.data.forEach {
        ChallengeBadgeManager.settings.putInt(
            it.allCount,
            "challenge_count_" + it.challengeId
        )
        // Each row gets an empty badgeId and type "challenge".
        ChallengeBadgeManager.challengeDatabase().getAwardDao().replaceUser(it.participants.map { item ->
            RoomAwardedUser(badgeId = "",challengeId = it.challengeId,userId = item.userId,name = item.name,avatar = item.avatar,email = item.email,joinedAt = item.joinTime,current = item.current, type = "challenge")
        })
    }
}
