package alarm.schedule.dao

import app.effects.DispatchingCallback
import life.enerjoy.alarm.schedule.db.RoomBadge
import life.enerjoy.alarm.schedule.db.RoomChallenge
import app.db.insertion.RoomQueryFunction
import app.codec.LambdaDispatcher
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

/**
 * Reads call performBlocking with flags true, false and writes call it with false, true. Each read differs
 * only by the query function's number and argument.
 */
class RoomChallengeDaoImpl(val __db: RoomDatabase) : ChallengeDao {
    val __insertionAdapterOfRoomChallenge: EntityInsertionAdapter = EntityInsertionAdapter(19)

    val __insertionAdapterOfRoomBadge: EntityInsertionAdapter = EntityInsertionAdapter(20)

    public override fun getAllChallenges(): List<RoomChallenge> {
        // The element type in this List cast is unchecked: kind 9 is the Challenge query (10 is the badges').
        return performBlocking(__db, true, false, LambdaDispatcher(9)) as List<RoomChallenge>
    }

    public override fun getAllBadges(): List<RoomBadge> {
        return performBlocking(__db, true, false, LambdaDispatcher(10)) as List<RoomBadge>
    }

    public override fun getChallenge(challengeId: String): RoomChallenge? {
        // This cast is checked, unlike the list casts. A non-null result of another type throws
        // here, and null passes through.
        return performBlocking(__db, true, false, RoomQueryFunction(challengeId, 16)) as RoomChallenge?
    }

    public override fun getBadge(badgeId: String): RoomBadge? {
        return performBlocking(__db, true, false, RoomQueryFunction(badgeId, 17)) as RoomBadge?
    }

    public override fun getBadgesForChallenge(challengeId: String): List<RoomBadge> {
        return performBlocking(__db, true, false, RoomQueryFunction(challengeId, 18)) as List<RoomBadge>
    }

    public override fun insertChallenge(challenge: RoomChallenge) {
        performBlocking(__db, false, true, DispatchingCallback(28, this, challenge))
    }

    public override fun insertBadge(badge: RoomBadge) {
        performBlocking(__db, false, true, DispatchingCallback(29, this, badge))
    }
}
