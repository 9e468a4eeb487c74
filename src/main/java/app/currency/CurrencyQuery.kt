/*
 * Loads every exchange record, either straight from a Room database or by passing the call on to
 * another query, depending on which constructor was used.
 */
package app.currency

import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import dao.RoomQueryLambda
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase
import life.enerjoy.alarm.feature.assets.db.ExchangeRecord

class CurrencyQuery {
    val kind: Int
    val source: Any

    constructor(source: CurrencyQuery) {
        this.kind = 0
        this.source = source
    }

    constructor(database: RoomDatabase) {
        this.kind = 1
        this.source = database
    }

    @Suppress("UNCHECKED_CAST")
    fun loadAll(): List<ExchangeRecord> {
        return when (kind) {
            0 -> {
                (source as CurrencyQuery).loadAll()
            }

            else -> {
                // Runs the prepared query block as a read-only call outside a transaction and
                // casts the untyped result to the record list.
                performBlocking(
                    source as RoomDatabase,
                    true,
                    false,
                    RoomQueryLambda(21)
                ) as List<ExchangeRecord>
            }
        }
    }
}
