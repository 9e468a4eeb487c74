/*
 * Supplies all quest claim records by running one blocking, read-only Room query on the given
 * database each time getAll is called.
 */
package app.currency

import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import dao.RoomQueryLambda
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import life.enerjoy.alarm.feature.assets.db.QuestClaimRecord

class DatabaseRecordSource(val database: RoomDatabase) : ItemSource {

    @Suppress("UNCHECKED_CAST")
    override fun getAll(): List<QuestClaimRecord> {
        return performBlocking(
            database,
            true,
            false,
            RoomQueryLambda(22)
        ) as List<QuestClaimRecord>
    }
}
