package assets

import app.currency.CurrencyDao
import app.habit3.HabitRoutineRepository
import app.sync.deleteAllRows
import asset.currency.CurrencyStore
import life.enerjoy.alarm.feature.assets.db.CurrencyRecord

/* The asset stores (quests, currency, redemptions) as HabitSyncManager names them. */

/** Adds [record] as the currency store writes one (synced, balances refreshed). */
fun addCurrencyRecord(record: CurrencyRecord) = CurrencyStore.saveRecord(record)

/** Deletes the stored currency records and refreshes the balances. */
fun clearCurrencyRecords() {
    (CurrencyStore.daoCallBack.invoke() as CurrencyDao).clearAll()
    CurrencyStore.scheduleRefresh()
}

/** The redemptions (what was exchanged for diamonds), stored beside the quests. */
object RedemptionStore {
    /** Deletes the stored redemptions. */
    fun resetData() = HabitRoutineRepository.database.deleteAllRows("RedemptionRecord")
}
