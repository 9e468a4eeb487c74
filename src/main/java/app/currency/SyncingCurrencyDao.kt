/*
 * Wraps another currency DAO so that each insert is also queued for sync, while reads and clearing
 * only delegate.
 */
package app.currency

import app.core.GsonHolder
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord
import life.enerjoy.alarm.schedule.db.RoomAction
import model.Asset
import app.sync.HabitSyncManager

class SyncingCurrencyDao(val delegate : CurrencyDao) : CurrencyDao {

    override fun findAllByName(type: String): List<CurrencyRecord> {
        return delegate.findAllByName(type)
    }

    override fun clearAll() {
        delegate.clearAll()
    }

    override fun insert(currencyRecord: CurrencyRecord) {
        // The local write comes first, so if it throws, no sync action is pushed.
        delegate.insert(currencyRecord)

        // The action key joins asset id and type with a tilde, so id coin and type gold give
        // coin~gold. The payload is the record serialized to JSON as an Asset, and the record's
        // version is also passed as a separate field.
        HabitSyncManager.pushAction(
            RoomAction(
                null,
                "currency",
                "${currencyRecord.assetId}~${currencyRecord.assetType}",
                1,
                GsonHolder.getGson().toJson(
                    Asset(
                        currencyRecord.assetId,
                        currencyRecord.assetType,
                        currencyRecord.activityName,
                        currencyRecord.value,
                        null,
                        currencyRecord.version
                    )
                ),
                currencyRecord.version,
                0
            ),
            false
        )
    }

    override fun findByCodes(assetId: String, type: String): CurrencyRecord? {
        return delegate.findByCodes(assetId, type)
    }
}
