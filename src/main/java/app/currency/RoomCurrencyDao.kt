/*
 * Implements currency record storage on Room by wrapping each operation in a blocking database
 * call. Lookups by type, or by asset id and type, are read-only and have their untyped results
 * cast, while clearing and inserting run as writes inside a transaction.
 */
package app.currency

import app.db.insertion.EntityInsertionAdapter
import app.db.insertion.RoomQueryFunction
import app.effects.DispatchingCallback
import data.room.RoomQueryExecutor
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import dao.RoomQueryLambda
import androidx.room.util.performBlocking
import androidx.room.RoomDatabase

/**
 * Reads pass true, false to performBlocking and writes pass false, true; keep that pairing in new methods.
 */
class RoomCurrencyDao(val database: RoomDatabase) : CurrencyDao {

    val statementCache = EntityInsertionAdapter(18)

    @Suppress("UNCHECKED_CAST")
    override fun findAllByName(type: String): List<CurrencyRecord> {
        return performBlocking(
            database,
            true,
            false,
            RoomQueryFunction(
                type,
                14
            )
        ) as List<CurrencyRecord>
    }

    override fun clearAll() {
        performBlocking(
            database,
            false,
            true,
            RoomQueryLambda(20)
        )
    }

    /**
     * The record is carried inside the callback together with this DAO, so the write runs within
     * the transaction that performBlocking opens.
     */
    override fun insert(currencyRecord: CurrencyRecord) {
        performBlocking(
            database,
            false,
            true,
            DispatchingCallback(
                23,
                this,
                currencyRecord
            )
        )
    }

    /**
     * Returns null when no row matches both the asset id and the type; the nullable cast lets that
     * result pass.
     */
    override fun findByCodes(assetId: String, type: String): CurrencyRecord? {
        return performBlocking(
            database,
            true,
            false,
            RoomQueryExecutor(
                2,
                assetId,
                type
            )
        )
                as CurrencyRecord?
    }
}
