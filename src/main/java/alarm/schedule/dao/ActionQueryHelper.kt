/*
 * Runs one blocking read on the Room database that returns awarded-user rows picked by lookup
 * type, type, challenge id and badge id, all packed into one FetchState with the fixed value 4.
 */
package alarm.schedule.dao

import layout.FetchState
import life.enerjoy.alarm.schedule.db.RoomAction
import life.enerjoy.alarm.schedule.db.RoomAwardedUser
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import app.db.insertion.EntityInsertionAdapter

class ActionQueryHelper(val __db: RoomDatabase) {
    val __insertionAdapterOfRoomAction: EntityInsertionAdapter = EntityInsertionAdapter(21)

    public fun getActionsFor(
        lookupType: Int,
        type: String,
        challengeId: String,
        badgeId: String,
    ): List<RoomAwardedUser> {
        // The List cast is unchecked, so a wrong element type only fails where an element is used.
        return performBlocking(
            __db,
            true,
            false,
            FetchState(
                lookupType,
                4,
                type,
                challengeId,
                badgeId
            )
        ) as List<RoomAwardedUser>
    }
}
