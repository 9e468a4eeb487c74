package offers

import app.drink.process.ProcessDao
import app.drink.process.SyncProcessDao
import app.progress2.DrinkDataManager
import life.enerjoy.alarm.module.drink.db.RoomProcessRule

// AlarmApplication's names for the hydration tracker's data at start-up: it loads the stored drink
// rule of process 946707492 (DrinkDataManager's own process) into DrinkDataManager.rule, which
// nothing else loads after a restart, then generates the missing daily target records.

/** The hydration tracker's data (DrinkDataManager). */
typealias OfferManager = DrinkDataManager

/** The drink rule in use (DrinkDataManager.rule). */
var DrinkDataManager.ltoDiscount: RoomProcessRule?
    get() = rule
    set(value) { rule = value }

/** The drink store (DrinkDataManager.store()). */
fun DrinkDataManager.remoteConfig(): SyncProcessDao = store()

/** The store's DAO. */
val SyncProcessDao.values: ProcessDao get() = dao

/** The stored rule of process [id] (getRule). */
fun ProcessDao.get(id: Long): RoomProcessRule? = getRule(id)

/** Generates the daily target records missing since the last run (syncRecords). */
fun DrinkDataManager.setLtoDiscount() = syncRecords()
